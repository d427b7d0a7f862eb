package com.ralbenex.accountservices.moudle;

/**
 * An answer whose data is a plain string (dataStr); type says where the string is placed when it
 * is handed on.
 */
public class StringDataModel extends BaseModel {
    public String dataStr;
    public int type;

    public StringDataModel(int code) {
        this.code = code;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
