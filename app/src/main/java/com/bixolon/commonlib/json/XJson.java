package com.bixolon.commonlib.json;

public class XJson {
    private int idx = -1;
    private static boolean []isJson = new boolean[256];
    public XJson() {
        for(int i = 0; i < isJson.length; i++) {
            if(! isJson[i]) {
                idx = i;
                isJson[i] = true;
                break;
            }
        }
    }

    public void Remove(){
        if(idx != -1) {
            Remove(idx);
            isJson[idx] = false;
            idx = -1;
        }
    }

    private native boolean Has(int nIndex, String pName);	/* has a specific key */
    private native boolean Parse(int nIndex, String pBuffer);	/* parse JSON */
    private native void Remove(int nIndex);

    private native boolean GetBool(int nIndex, String pName);	/* get a bool value */
    private native int GetInt(int nIndex, String pName);		/* get an int value */
    private native double GetDouble(int nIndex, String pName);	/* get a double value */
    private native float GetFloat(int nIndex, String pName);
    private native String GetString(int nIndex, String pName);	/* get a string value */
    private native int GetStringLength(int nIndex, String pName); /* get string length */
    private native int GetType(int nIndex, String pName);		/* get value type */
    private native String[] GetMemberListA(int nIndex, String pName);	/* get key list on object */

    public boolean GetBool(String pName) {return GetBool(idx, pName);}
    public int GetInt(String pName) {return GetInt(idx, pName);}
    public double GetDouble(String pName) {return GetDouble(idx, pName);}
    public float GetFloat(String pName) {return GetFloat(idx, pName);}
    public String GetString(String pName) {return GetString(idx, pName);}
    public int GetStringLength(String pName) {return GetStringLength(idx, pName);}
    public int GetType(String pName) {return GetType(idx, pName);}
    public String[] GetMemberListA(String pName) {return GetMemberListA(idx, pName);}
    public boolean Has(String pName) {return Has(idx, pName);}	/* has a specific key */
    public boolean Parse(String pBuffer) {return Parse(idx, pBuffer);}	/* parse JSON */
}
