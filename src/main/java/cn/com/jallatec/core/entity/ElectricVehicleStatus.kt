package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class ElectricVehicleStatus() : Parcelable {
    var chargerState: String? =
        null // 充电孔状态：0: non-connect未连接 1:lock up state 上锁状态故障 2:pow available but not active 供电未启动 3:connect &power 连接并供电
    var stateOfCharge: Int? = null // 电池有效电量百分比
        get() {
            // When chargeSts is "1", a stored 0 reads as 6; the stored value itself stays 0, so
            // later reads follow chargeSts. A null value
            // stays null.
            if (chargeSts == "1") {
                if (field != null && field == 0) {
                    return 6
                }
            }
            return field
        }
    var chargingStartTime: String? = null// 充电开始时间，整型，默认为0
    var indPowerConsumption: String? =
        null //实时瞬时耗电量 整型数值，单位kwh，精确到0.1，默认显示--
    var averPowerConsumption: String? =
        null//平均耗电量 整型数值，单位kwh，精确到0.1 默认显示--
    var wptActived: String? = null//无线充电激活状态 兼容判断
    var dcDcActvd: String? = null //DCDC充电激活状态
    var wptFineAlignt: String? = null //充电精准对位
    var btPreChargeStatus: String? = null// 电池包预充电状态
    var btPreBatteryPackHeatStatus: String? = null//电池包预加热状态
    var disChargeSts: String? = null//一次充电状态接收后ICM直接显示，默认为--
    var disChargeUAct: String? = null//一次充电电压接收后ICM直接显示，默认为--
    var disChargeIAct: String? = null//一次充电电流接收后ICM直接显示，默认为--
    var disChargeConnectStatus: String? = null//一次充电连接状态接收后ICM直接显示，默认为--
    var chargeSts: String? = null//二次充电状态接收后ICM直接显示，默认为--
    var chargeUAct: String? = null//二次充电电压接收后ICM直接显示，默认为--
    var chargeIAct: String? = null//二次充电电流接收后ICM直接显示，默认为--
    var chargeHvSts: String? = null//高压充电连接状态接收后ICM直接显示，默认为--
    var statusOfChargerConnection: String? = null//充电前连接状态接收后ICM直接显示，默认为--
    var dcChargeSts: String? = null//直流充电状态接收后ICM直接显示，默认为--
    var dcChargeIAct: String? = null//直流充电电流接收后ICM直接显示，默认为--
    var dcDcConnectStatus: String? = null//直流充电连接状态接收后ICM直接显示，默认为--
    var bcCycleActive: String? = null//无线充电激活阶段1 0:正常开启 1: 故障
    var bcTempActive: String? = null//无线充电激活阶段2温度过低 0:正常开启 1: 故障
    var btActive: String? = null//无线充电激活阶段8电池包有故障 0:正常开启 1: 故障
    var btHvFaultActive: String? = null//无线充电激活阶段9电池高压故障 0:正常开启 1: 故障
    var btTempActive: String? = null

    /**
     * 无线充电故障：
     * 0：正常
     * 1：发射盘功率超过额定功率
     * 2：基础通信协议错误
     * 3：内部故障（例如过压、过流、过温故障）
     * 4：因外部因素终止无线充电
     * 5：接收盘过压故障
     * 6： 未收到 [CMD]数据包
     */
    var wptObjt: String? = null
    var wptChargeIAct: String? = null//电机端输入电流
    var wptChargeUAct: String? = null//电机端输入电压
    var wptChargeSts: String? = null//无线充电状态
    var chargeLidStatus: String? = null//充电盖状态	根据充电口盖打开还是关闭,ICM直接显示，默认为0
    var chargeLidFrontStatus: String? = null//前充电盖状态	根据充电口盖打开还是关闭,ICM直接显示，默认为0
    var chargeLidRearStatus: String? = null//后充电盖状态	根据充电口盖打开还是关闭,ICM直接显示，默认为0
    var bookChargeSts: String? = null//预约充电状态根据预约充电状态+预约起始时间+预约终止时间,ICM直接显示，默认为--
    var timeToFullyCharged: String? = null                          //距离充满时间
    var timeToTargetDisCharged: String? = null                      //距离目标放电电量时间


    /**
     * 电池系统健康度 (容量百分比)
     */
    var emsCBRemainingLife: Int? = null

    /**
     * 实时能量回收
     */
    var emsRBSModeDisplay: Int? = null

    /**
     * 纯电行驶距离(纯电续航)
     */
    var distanceToEmptyOnBatteryOnly: String? = null

    /**
     * BMS主软件版本
     */
    var emsBMSLBuildSwVersion: Int? = null

    var emsHVRBSError: Int? = null

    /**
     * 电池组过压过流保护标志位
     */
    var emsOVPActive: Int? = null

    /**
     * 纯电续航
     */
    var ems48VSOC: Int? = null

    /**
     * 纯电续航(kw/h)
     */
    var ems48VDisSOC: String? = null

    /**
     * IGBT1 模组平均温度
     */
    var ems48vPackTemp1: Int? = null

    /**
     * IGBT2 模组平均温度
     */
    var ems48vPackTemp2: Int? = null

    /**
     * 充电枪状态
     */
    var chargeLevel: String? = null

    /**
     * 充电枪连接状态
     */
    var isPluggedIn: String? = null
    /**
     * Plain flag set through setCharging; the stateOfCharge override does not use it and looks at
     * chargeSts instead.
     */
    var isIsCharging: Boolean = false

    fun setCharging(isCharging: Boolean) {
        this.isIsCharging = isCharging
    }

    companion object {


        /**
         * Null counts as normal; only STATUS_CHARGING (1) and STATUS_WAITING (6) are not. For
         * example, 0, 4 or 7 all return true.
         */
        fun isNormal(batteryTrouble: Int?): Boolean {
            return batteryTrouble == null ||
                    (batteryTrouble != STATUS_CHARGING && batteryTrouble != STATUS_WAITING)
        }

        const val STATUS_DEFAULT = 0         //默认状态值
        const val STATUS_CHARGING = 1         //充电中
        const val STATUS_WAITING = 6         //待机中

        //电池故障
        const val LOCK_UP_STATE_FAUILUER = 1        //充电枪锁定故障
        const val CP_SIGNAL_FAUILURE = 7        //充电枪CP信号错误


        const val STATUS_NOT_APPOINT = 0  //未开启预约 ，暂不预约

        const val STATUS_APPOINTING = 1   //预约中

        /**
         * Shares the value 2 with STATUS_CHARGE_COMPLETE, so which meaning applies depends on the
         * field being compared, not on the number.
         */
        const val STATUS_APPOINT_FINISH = 2 // 预约成功

        const val STATUS_CHARGE_COMPLETE = 2  //充电完成

        const val STATUS_CHARGE_FAULT = 3  //充电异常


        /**
         * 直流充电
         */
        const val NON_CONNECT = 0 //直流充电连接状 未连接

        const val POW_AVAILABLE_NOT_ACTIVE = 2 // 直流充电连接状 供电未启动

        const val CONNECT_AND_POWER = 3 // 直流充电连接状 连接并供电

        /**
         * 充电hv连接状态
         */
        const val CHARGER_CONNECTION_STATUS_DISCONNECTED = 0 //无充电枪接入
        const val STATUS_HEATING = 4                         //加热中
        const val STATUS_FAIL_SILENT = 5
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElectricVehicleStatus> {
            override fun createFromParcel(parcel: Parcel): ElectricVehicleStatus {
                // Consumes the single int that writeToParcel writes, keeping the parcel position
                // aligned; the returned object has every property at its default.
                parcel.readInt()
                return ElectricVehicleStatus()
            }

            override fun newArray(size: Int): Array<ElectricVehicleStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int is written. createFromParcel must read exactly one int back, so adding
        // fields here means reading them there in the same order.
        dest.writeInt(1)
    }
}
