/*
 * Event carrying a payment's result: prepay id, pay type, open id, success flag and object id, all
 * as public strings set by the constructor.
 */
package com.dratatia.pregnancy.notification;

public class PayResultEvent extends BaseEvent {

    public String prepayId;
    public String payType;
    public String openId;
    public String paySuccess;
    public String objectId;

    public PayResultEvent(){

    }

    public PayResultEvent(String prepayId,String payType,String openId,String paySuccess,String objectId){
        super();
        this.prepayId = prepayId;
        this.payType = payType;
        this.openId = openId;
        this.paySuccess = paySuccess;
        this.objectId = objectId;
    }
}
