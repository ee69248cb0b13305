/*
 * Holds one vehicle status snapshot as public fields and carries it across a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Each value goes
 * through readValue/writeValue, which tag its type, so null fields stay null across the trip. The
 * boolean methods turn the raw strings and boxed flags into states, treating a missing value as
 * closed, off or unlocked.
 */
package com.eltera.acosdk.rvc.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆实时状态 (iot/function/getVehicleStatus). Open/close and on/off signals come as strings:
 * "0" closed/off, "1" open/on; doorLockStatus "1" is locked. The is…() and get…() methods derive
 * the states the screens read, so Kotlin reads them as properties (isLocked, allDoorClose) and as
 * calls (isLocked()). Parcelable, so it travels to the home-screen widget in an intent.
 */
public class VehicleStatus implements Parcelable {
    public String vin;
    /** Epoch milliseconds of the status; 0 when unknown. */
    public Long updateTime = 0L;

    public String engineStatus;
    public String doorLockStatus;
    public String doorOpenStatusLeftFront;
    public String doorOpenStatusRightFront;
    public String doorOpenStatusLeftRear;
    public String doorOpenStatusRightRear;
    public String winStatusLeftFront;
    public String winStatusRightFront;
    public String winStatusLeftRear;
    public String winStatusRightRear;
    public String trunkOpenStatus;
    public String engineHoodOpenStatus;
    public String sunroofOpenStatus;
    public String sunshadeOpenStatus;
    /** "1" when the windows stand in the ventilation position. */
    public String ventilateStatus;
    public String electricParkBrakeStatus;
    public String bookChargeSts;

    /**
     * These flags are boxed Booleans where null means not reported. isAirConditioningOn and
     * getRapidCooling read null as false.
     */
    public Boolean acActive;
    public Boolean airBlowerActive;
    public Boolean defrostActive;
    public Boolean rapidCoolingActive;
    public String airConditionTemperature;
    public String airConditionTime;

    /**
     * Boxed Integer and Float so that null survives the Parcel. The casts in the Parcel
     * constructor must name these same types.
     */
    public Integer distanceToEmpty;
    public String distanceToService;
    public String fuelLevel;
    public Float powerBatteryLevel;
    public String odometer;
    public String aveFuelConsumption;
    public String avgSpeed;

    public String latitude;
    public String longitude;
    public String altitude;

    public VehicleStatus() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Moving, adding or removing a field
     * on one side only shifts every later value, and a cast then fails. For example, an extra
     * value written before updateTime makes that cast receive a String.
     */
    protected VehicleStatus(Parcel in) {
        // The class's own loader is handed to readValue for resolving values that need one.
        ClassLoader loader = VehicleStatus.class.getClassLoader();
        vin = (String) in.readValue(loader);
        // This overwrites the 0L default, so a null that was written comes back as null, not 0.
        updateTime = (Long) in.readValue(loader);
        engineStatus = (String) in.readValue(loader);
        doorLockStatus = (String) in.readValue(loader);
        doorOpenStatusLeftFront = (String) in.readValue(loader);
        doorOpenStatusRightFront = (String) in.readValue(loader);
        doorOpenStatusLeftRear = (String) in.readValue(loader);
        doorOpenStatusRightRear = (String) in.readValue(loader);
        winStatusLeftFront = (String) in.readValue(loader);
        winStatusRightFront = (String) in.readValue(loader);
        winStatusLeftRear = (String) in.readValue(loader);
        winStatusRightRear = (String) in.readValue(loader);
        trunkOpenStatus = (String) in.readValue(loader);
        engineHoodOpenStatus = (String) in.readValue(loader);
        sunroofOpenStatus = (String) in.readValue(loader);
        sunshadeOpenStatus = (String) in.readValue(loader);
        ventilateStatus = (String) in.readValue(loader);
        electricParkBrakeStatus = (String) in.readValue(loader);
        bookChargeSts = (String) in.readValue(loader);
        acActive = (Boolean) in.readValue(loader);
        airBlowerActive = (Boolean) in.readValue(loader);
        defrostActive = (Boolean) in.readValue(loader);
        rapidCoolingActive = (Boolean) in.readValue(loader);
        airConditionTemperature = (String) in.readValue(loader);
        airConditionTime = (String) in.readValue(loader);
        distanceToEmpty = (Integer) in.readValue(loader);
        distanceToService = (String) in.readValue(loader);
        fuelLevel = (String) in.readValue(loader);
        powerBatteryLevel = (Float) in.readValue(loader);
        odometer = (String) in.readValue(loader);
        aveFuelConsumption = (String) in.readValue(loader);
        avgSpeed = (String) in.readValue(loader);
        latitude = (String) in.readValue(loader);
        longitude = (String) in.readValue(loader);
        altitude = (String) in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value. That is how nulls and the boxed
        // Long, Boolean, Integer and Float fields come back with their types.
        dest.writeValue(vin);
        dest.writeValue(updateTime);
        dest.writeValue(engineStatus);
        dest.writeValue(doorLockStatus);
        dest.writeValue(doorOpenStatusLeftFront);
        dest.writeValue(doorOpenStatusRightFront);
        dest.writeValue(doorOpenStatusLeftRear);
        dest.writeValue(doorOpenStatusRightRear);
        dest.writeValue(winStatusLeftFront);
        dest.writeValue(winStatusRightFront);
        dest.writeValue(winStatusLeftRear);
        dest.writeValue(winStatusRightRear);
        dest.writeValue(trunkOpenStatus);
        dest.writeValue(engineHoodOpenStatus);
        dest.writeValue(sunroofOpenStatus);
        dest.writeValue(sunshadeOpenStatus);
        dest.writeValue(ventilateStatus);
        dest.writeValue(electricParkBrakeStatus);
        dest.writeValue(bookChargeSts);
        dest.writeValue(acActive);
        dest.writeValue(airBlowerActive);
        dest.writeValue(defrostActive);
        dest.writeValue(rapidCoolingActive);
        dest.writeValue(airConditionTemperature);
        dest.writeValue(airConditionTime);
        dest.writeValue(distanceToEmpty);
        dest.writeValue(distanceToService);
        dest.writeValue(fuelLevel);
        dest.writeValue(powerBatteryLevel);
        dest.writeValue(odometer);
        dest.writeValue(aveFuelConsumption);
        dest.writeValue(avgSpeed);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(altitude);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a static field named CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<VehicleStatus> CREATOR = new Creator<VehicleStatus>() {
        @Override
        public VehicleStatus createFromParcel(Parcel in) {
            return new VehicleStatus(in);
        }

        @Override
        public VehicleStatus[] newArray(int size) {
            return new VehicleStatus[size];
        }
    };

    /** A door counts as closed when its status is "0"; no status counts as closed. */
    public boolean isNormalDoorStatus(String status) {
        return status == null || "0".equals(status);
    }

    /** A window counts as closed when its status is "0"; no status counts as closed. */
    public boolean isNormalWindowStatus(String status) {
        return status == null || "0".equals(status);
    }

    public boolean isLocked() {
        // Only "1" counts as locked, so null or "0" gives false.
        return "1".equals(doorLockStatus);
    }

    public boolean isEngineOn() {
        return "1".equals(engineStatus);
    }

    public boolean isAirConditioningOn() {
        // Boolean.TRUE.equals treats a null acActive as off rather than throwing on unboxing.
        return Boolean.TRUE.equals(acActive);
    }

    public boolean isTrunkClose() {
        // The check is inverted: anything but "1", including null or an unexpected "2", counts as
        // closed.
        return !"1".equals(trunkOpenStatus);
    }

    public boolean isEngineHoodClose() {
        return !"1".equals(engineHoodOpenStatus);
    }

    public boolean isSunroofClose() {
        return !"1".equals(sunroofOpenStatus);
    }

    public boolean isSunshadeClose() {
        return !"1".equals(sunshadeOpenStatus);
    }

    public boolean getAllDoorClose() {
        // All four doors must pass, and && stops at the first open one. With every field null the
        // result is true.
        return isNormalDoorStatus(doorOpenStatusLeftFront) && isNormalDoorStatus(doorOpenStatusRightFront)
                && isNormalDoorStatus(doorOpenStatusLeftRear) && isNormalDoorStatus(doorOpenStatusRightRear);
    }

    public boolean getAllWindowClose() {
        return isNormalWindowStatus(winStatusLeftFront) && isNormalWindowStatus(winStatusRightFront)
                && isNormalWindowStatus(winStatusLeftRear) && isNormalWindowStatus(winStatusRightRear);
    }

    public boolean getVentilateOpen() {
        // Only "1" means the windows are in the ventilation position.
        return "1".equals(ventilateStatus);
    }

    public boolean getRapidCooling() {
        // A null rapidCoolingActive reads as false.
        return Boolean.TRUE.equals(rapidCoolingActive);
    }

    @Override
    public String toString() {
        // Prints only vin, update time, engine, lock, AC, range and fuel level, not every field.
        return "VehicleStatus{vin=" + vin + ", updateTime=" + updateTime + ", engineStatus=" + engineStatus
                + ", doorLockStatus=" + doorLockStatus + ", acActive=" + acActive + ", distanceToEmpty="
                + distanceToEmpty + ", fuelLevel=" + fuelLevel + "}";
    }
}
