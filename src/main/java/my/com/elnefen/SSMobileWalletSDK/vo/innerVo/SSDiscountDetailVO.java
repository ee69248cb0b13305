package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * Holds the figures of a discount as plain values. There is no arithmetic or validation here, so
 * each amount is whatever the setter was given.
 */
public class SSDiscountDetailVO implements Serializable
{

    /**
     * Amounts are strings, so their formatting and decimal places are kept as received, and
     * nothing is parsed or rounded here.
     */
    private String amount;

    private String couponValue;

    /**
     * Null until setCouponType is called.
     */
    private SSMobileWalletCoreEnumType.CouponType couponType;

    private String discountAmount;

    private String netAmount;

    private String currencyCode;

    /**
     * A string like the other amounts. It is not derived from amount, discount or net amount in
     * this class.
     */
    private String roundingAdjustment;

    /**
     * Get Amount
     * @return String
     */
    public final String getAmount()
    {
        return amount;
    }

    /**
     * Get Coupon Type
     * @return CouponType
     */
    public final SSMobileWalletCoreEnumType.CouponType getCouponType()
    {
        return couponType;
    }

    /**
     * Get Coupon Value
     * @return String
     */
    public final String getCouponValue()
    {
        return couponValue;
    }

    /**
     * Get Currency Code
     * @return String
     */
    public final String getCurrencyCode()
    {
        return currencyCode;
    }

    /**
     * Get Discount Amount
     * @return String
     */
    public final String getDiscountAmount()
    {
        return discountAmount;
    }

    /**
     * Get Net Amount
     * @return String
     */
    public final String getNetAmount()
    {
        return netAmount;
    }

    /**
     * Get Rounding Adjustment
     * @return String
     */
    public final String getRoundingAdjustment()
    {
        return roundingAdjustment;
    }

    /**
     * Set Amount
     * @param amount
     */
    public final void setAmount(final String amount)
    {
        try {
            this.amount = amount;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Set Coupon Type
     * @param couponType
     */
    public final void setCouponType(final SSMobileWalletCoreEnumType.CouponType couponType)
    {
        try {
            this.couponType = couponType;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Set Coupon Value
     * @param couponValue
     */
    public final void setCouponValue(final String couponValue)
    {
        try {
            this.couponValue = couponValue;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Set Currency Code
     * @param currencyCode
     */
    public final void setCurrencyCode(final String currencyCode)
    {
        try {
            this.currencyCode = currencyCode;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Set Discount Amount
     * @param discountAmount
     */
    public final void setDiscountAmount(final String discountAmount)
    {
        try {
            this.discountAmount = discountAmount;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Set Net Amount
     * @param netAmount
     */
    public final void setNetAmount(final String netAmount)
    {
        try {
            this.netAmount = netAmount;
        } catch (final SSDiscountDetailVOException e) {
        }
    }

    /**
     * Stores the rounding adjustment unchanged. A null value is accepted and kept.
     */
    public final void setRoundingAdjustment(final String roundingAdjustment)
    {
        try {
            this.roundingAdjustment = roundingAdjustment;
        } catch (final SSDiscountDetailVOException e) {
        }
    }
}
