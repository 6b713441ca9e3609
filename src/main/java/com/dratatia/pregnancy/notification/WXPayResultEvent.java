/*
 * Payment result event holding prepay id, pay type, open id, success flag and object id as
 * strings; shares those fields with PayResultEvent but not its type.
 */
package com.dratatia.pregnancy.notification;

public class WXPayResultEvent extends BaseEvent {

    public String prepayId;
    public String payType;
    public String openId;
    public String paySuccess;
    public String objectId;

    public WXPayResultEvent(){

    }

    public WXPayResultEvent(String prepayId, String payType, String openId, String paySuccess, String objectId){
        super();
        this.prepayId = prepayId;
        this.payType = payType;
        this.openId = openId;
        this.paySuccess = paySuccess;
        this.objectId = objectId;
    }
}
