/*
 * Carries a remote control request between Android components as a Parcelable. It holds a service
 * code, user, timestamp, creator, pin, session, a start/stop command, a latest flag, a scheduling
 * object and a list of service parameters. The public constructor stamps the current time and
 * fixed defaults. Callers then fill the rest through setters. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR ties them together when
 * the framework rebuilds an instance.
 */
package cn.com.jallatec.rvc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import cn.com.jallatec.core.entity.OperationScheduling;
import cn.com.jallatec.core.entity.ServiceParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车机下发指令远程控制请求基类
 */

public class RemoteControlRequest implements Parcelable {

    /**
     * 请求公共参数
     */
    /*服务id*/
    private String serviceIdStr;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other misreads every later value.
     */
    protected RemoteControlRequest(Parcel in) {
        serviceIdStr = in.readString();
        serviceId = in.readString();
        userId = in.readString();
        timestamp = in.readString();
        creator = in.readString();
        pin = in.readString();
        sessionId = in.readString();
        command = in.readString();
        // readValue keeps latest as a nullable Boolean, so a null written by writeValue comes back
        // as null.
        latest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        operationScheduling = in.readParcelable(OperationScheduling.class.getClassLoader());
        // Rebuilds the list with ServiceParameter.CREATOR; a null list written by writeTypedList
        // reads back as null.
        serviceParameters = in.createTypedArrayList(ServiceParameter.CREATOR);
    }

    /**
     * Used by the framework to rebuild instances from a Parcel; it always builds a plain
     * RemoteControlRequest.
     */
    public static final Creator<RemoteControlRequest> CREATOR = new Creator<RemoteControlRequest>() {
        @Override
        public RemoteControlRequest createFromParcel(Parcel in) {
            return new RemoteControlRequest(in);
        }

        @Override
        public RemoteControlRequest[] newArray(int size) {
            return new RemoteControlRequest[size];
        }
    };


    public static final String SERVICE_ID_DIA = "DIA";

    public static final String SERVICE_ID_JOU = "JOU";

    public static final String SERVICE_ID_DCL = "DCL";

    @StringDef({
            SERVICE_PICK_UP,SERVICE_ID_DIA, SERVICE_ID_DCL, SERVICE_ID_REC, SERVICE_ID_MRS, SERVICE_ID_RHL, SERVICE_ID_RCS, SERVICE_ID_RSH,
            SERVICE_ID_PARK, SERVICE_ID_RES, SERVICE_ID_JOU, SERVICE_ID_RTU, SERVICE_ID_RWS, SERVICE_ID_RCE, SERVICE_ID_RCC, SERVICE_ID_RSV,
            SERVICE_ID_RPC, SERVICE_ID_RDC_2, SERVICE_ID_RFD_2, SERVICE_ID_RQT_2, SERVICE_ID_RDO_2, SERVICE_ID_RDL, SERVICE_ID_RTL, SERVICE_ID_RDU,
            SERVICE_ID_RCE_2, SERVICE_ID_RCC_2, SERVICE_ID_RWS_2, SERVICE_ID_RDU_2, SERVICE_ID_RDL_2

    })
    @Retention(RetentionPolicy.CLASS)
    public @interface ServiceId {
    }

    public static final String SERVICE_PICK_UP = "PICKUPFRIEND";


    public static final String SERVICE_ID_REC = "REC";
    public static final String SERVICE_ID_MRS = "MRS";
    public static final String SERVICE_ID_RHL = "RHL";
    public static final String SERVICE_ID_RCS = "RCS";
    public static final String SERVICE_ID_RSH = "RSH";
    public static final String SERVICE_ID_PARK = "PARK";
    public static final String SERVICE_ID_RES = "RES";
    public static final String SERVICE_ID_RTU = "RTU";
    public static final String SERVICE_ID_RWS = "RWS";
    public static final String SERVICE_ID_RDL = "RDL";
    public static final String SERVICE_ID_RTL = "RTL";
    public static final String SERVICE_ID_RDU = "RDU";
    public static final String SERVICE_ID_RCE = "RCE";
    public static final String SERVICE_ID_RCC = "RCC";


    public static final String SERVICE_ID_RSV = "RSV";
    public static final String SERVICE_ID_RPC = "RPC";

    public static final String SERVICE_ID_RDC_2 = "RDC";
    public static final String SERVICE_ID_RFD_2 = "RFD";
    public static final String SERVICE_ID_RQT_2 = "RQT";
    public static final String SERVICE_ID_RDO_2 = "RDO";

    /**
     * Unlike RDC_2 to RDO_2, which hold bare three-letter codes, these carry a _2 suffix, so their
     * values differ from SERVICE_ID_RDL and its siblings.
     */
    public static final String SERVICE_ID_RDL_2 = "RDL_2";
    public static final String SERVICE_ID_RDU_2 = "RDU_2";

    public static final String SERVICE_ID_RCE_2 = "RCE_2";

    public static final String SERVICE_ID_RCC_2 = "RCC_2";

    public static final String SERVICE_ID_RWS_2 = "RWS_2";

    private String serviceId;
    private String userId;
    private String timestamp;
    private String creator;
    private List<ServiceParameter> serviceParameters;


    private String pin;
    private String sessionId;

    /*start进行状态上报，stop停止采集状态*/
    private String command = "start";
    private Boolean latest;

    /*时段预约*/
    private OperationScheduling operationScheduling;


    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the boxed value, which stays null until setLatest is called. Unboxing a null into a
     * boolean throws NullPointerException.
     */
    public Boolean isLatest() {
        return latest;
    }

    public void setLatest(Boolean latest) {
        this.latest = latest;
    }

    public OperationScheduling getOperationScheduling() {
        return operationScheduling;
    }

    public void setOperationScheduling(OperationScheduling operationScheduling) {
        this.operationScheduling = operationScheduling;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }


    /**
     * Switches command from its default start to stop and returns this for chaining.
     */
    public RemoteControlRequest setStopCommand() {
        command = "stop";
        return this;
    }


    /**
     * Sets timestamp to the current epoch milliseconds as a decimal string, creator to tc and
     * scheduling to a new OperationScheduling. userId, pin, sessionId and serviceParameters stay
     * null until set.
     */
    public RemoteControlRequest(
            @ServiceId
            String ServiceId) {
        this.timestamp = String.valueOf(new Date().getTime());
        this.serviceId = ServiceId;
        this.creator = "tc";
        this.operationScheduling = new OperationScheduling();
    }

    private String getServiceIdStr() {
        return serviceIdStr;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public List<ServiceParameter> getServiceParameters() {
        return serviceParameters;
    }

    public void setServiceParameters(List<ServiceParameter> serviceParameters) {
        this.serviceParameters = serviceParameters;
    }

    /**
     * Replaces any existing list with a new one holding only this parameter; a null argument gives
     * a one-element list containing null.
     */
    public void setServiceParameters(ServiceParameter serviceParameter) {
        List<ServiceParameter> list = new ArrayList<>();
        list.add(serviceParameter);
        serviceParameters = list;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads back these eleven values in
        // the same sequence.
        dest.writeString(serviceIdStr);
        dest.writeString(serviceId);
        dest.writeString(userId);
        dest.writeString(timestamp);
        dest.writeString(creator);
        dest.writeString(pin);
        dest.writeString(sessionId);
        dest.writeString(command);
        dest.writeValue(latest);
        // writeParcelable records the object's class before its data, and the reading side
        // resolves it through OperationScheduling's class loader.
        dest.writeParcelable(operationScheduling, flags);
        dest.writeTypedList(serviceParameters);
    }
}
