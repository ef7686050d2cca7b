/*
 * Keeps at most one purchase per sku, in insertion order; getAllPurchases returns a new list in
 * that order, so changing the list leaves the map as it was.
 */
package com.sylator.toolutils.google_util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases the user owns, keyed by sku.
 */
public class Inventory
{
    private Map<String, Purchase> mPurchaseMap = new LinkedHashMap<String, Purchase>();
    
    public List<Purchase> getAllPurchases()
    {
        return new ArrayList<Purchase>(mPurchaseMap.values());
    }
    
    void addPurchase(Purchase p)
    {
        mPurchaseMap.put(p.getSku(), p);
    }
}
