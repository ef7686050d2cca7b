/*
 * Turns a bean into XML or JSON by reflecting over the non-static fields declared on the bean's
 * own class. Fields inherited from a superclass are left out, and field order follows
 * getDeclaredFields.
 */
package com.sylator.platform_sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the SDK's beans: writes the bean's own fields as XML or JSON.
 */
public abstract class SylatorBaseModel implements Serializable {

	public String toXMLString() {
		StringBuilder xml = new StringBuilder("<" + getClass().getSimpleName() + ">");
		for (Field field : getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				try {
					// Values go through StringBuilder.append, so a null field is written as null.
					// For example, class Foo with int x = 5 gives <Foo><x>5</x></Foo>.
					xml.append("<").append(field.getName()).append(">").append(field.get(this)).append("</").append(field.getName()).append(">");
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return xml.append("</").append(getClass().getSimpleName()).append(">").toString();
	}

	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		for (Field field : getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				try {
					// In org.json, put with a null value removes the key, so null fields are
					// absent from the JSON.
					json.put(field.getName(), field.get(this));
				} catch (IllegalAccessException | JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return json;
	}
}
