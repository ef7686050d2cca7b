/*
 * Pairs a response code with a message that has the code appended, so code 3 with "x" reads "x
 * (response: 3)"; only code 0 counts as success, so every helper code is a failure.
 */
package com.sylator.toolutils.google_util;

/**
 * The result of an in-app billing operation: the response code and a message.
 */
public class IabResult
{
    private int    mResponse;
    private String mMessage;
    
    public IabResult(int response, String message)
    {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }
    
    public String getMessage()
    {
        return mMessage;
    }
    
    public boolean isSuccess()
    {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }
    
    public boolean isFailure()
    {
        return !isSuccess();
    }
    
    public String toString()
    {
        return "IabResult: " + getMessage();
    }
}
