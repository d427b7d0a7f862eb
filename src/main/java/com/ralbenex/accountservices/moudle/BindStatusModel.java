/*
 * Adds the bind status, as BindStatusData, to the base code and message.
 */
package com.ralbenex.accountservices.moudle;

public class BindStatusModel extends BaseModel {
    public BindStatusData data;

    public BindStatusData getData() {
        return data;
    }
}
