/*
 * Holds one voucher record with the product, model and outlet lists it applies to, and flattens
 * the whole tree into an Android Parcel and back so it can be passed between components. Each
 * nested type writes its own fields in writeToParcel and rebuilds them in its CREATOR. The outer
 * Voucher calls those nested methods once per list element, both when writing and when reading. No
 * field names or type markers are written, so every reader must consume values in exactly the
 * order and shape its writer produced them. Nullable Int fields and nullable lists are preceded by
 * a 0/1 presence flag, while nullable strings rely on Parcel's own null handling.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Voucher's writeToParcel and CREATOR.createFromParcel together fix the parcel layout: first the
 * scalar fields in declaration order, then the eight lists in declaration order, each list written
 * as a flag, a count and inline elements.
 */
data class Voucher(
    val voucherId: String,
    val voucherName: String,
    val voucherDescription: String?,
    val voucherCategory: Int,
    val voucherCategoryName: String?,
    val estimatedValue: Int?,
    val voucherValue: Int,
    val remainingValue: Int?,
    val voucherStatus: Int,
    val voucherStatusName: String?,
    val mileageRangeStart: String?,
    val mileageRangeEnd: String?,
    val minimumSpend: Int?,
    val minimumSpendValue: Int?,
    val redemptionLimit: Int?,
    val applicableProduct: Int?,
    val applicableProductValue: Int?,
    val applicableOutlet: Int?,
    val applicableOutletValue: Int?,
    val expireDate: String?,
    val effectiveDate: String?,
    val description: String?,
    val applicableProductPackageList: List<ProductPackage>?,
    val applicableProductLabourList: List<ProductLabour>?,
    val applicableProductPartsList: List<ProductParts>?,
    val applicableProductItemList: List<ProductAddons>?,
    val applicableModelList: List<Model>?,
    val applicableOutletRegionList: List<OutletRegion>?,
    val applicableOutletGroupList: List<OutletGroup>?,
    val applicableOutletOutletList: List<Outlet>?
) : Parcelable {
    /**
     * Service package entry whose three strings may all be null. Parcel.writeString and readString
     * carry null through unchanged, so no presence flag is needed.
     */
    data class ProductPackage(
        val servicePackageCode: String?,
        val servicePackageName: String?,
        val servicePackageType: String?
    ) :Parcelable {
        /**
         * Zero declares that the flattened form holds no file descriptors; every type here returns
         * the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes code, name and type in that order. createFromParcel below reads them in the same
         * order, so reordering either side alone would swap fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(servicePackageCode)
            parcel.writeString(servicePackageName)
            parcel.writeString(servicePackageType)
        }
        /**
         * The companion is named CREATOR so it is exposed as the static CREATOR field that the
         * Parcelable machinery looks up. Voucher's reader also calls it directly for each list
         * element.
         */
        companion object  CREATOR : Parcelable.Creator<ProductPackage> {
            /**
             * Named arguments are evaluated in the order written, which matches the write order
             * here, so each readString picks up the intended field.
             */
            override fun createFromParcel(parcel: Parcel): ProductPackage {
                return ProductPackage(
                    servicePackageCode = parcel.readString(),
                    servicePackageName = parcel.readString(),
                    servicePackageType = parcel.readString()
                )
            }
            /**
             * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
             * Voucher's own list reading below builds ArrayLists instead of calling this.
             */
            override fun newArray(size: Int): Array<ProductPackage?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Labour entry with two nullable strings, written and read as code then name.
     */
    data class ProductLabour(
        val labourCode: String?,
        val labourName: String?
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Code goes first and name second; createFromParcel reads them back in that same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(labourCode)
            parcel.writeString(labourName)
        }
        companion object  CREATOR : Parcelable.Creator<ProductLabour> {
            override fun createFromParcel(parcel: Parcel): ProductLabour {
                return ProductLabour(
                    labourCode = parcel.readString(),
                    labourName = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<ProductLabour?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Parts entry laid out like ProductLabour: partsCode then labourName, both nullable strings.
     */
    data class ProductParts(
        val partsCode: String?,
        val labourName: String?
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(partsCode)
            parcel.writeString(labourName)
        }
        companion object  CREATOR : Parcelable.Creator<ProductParts> {
            override fun createFromParcel(parcel: Parcel): ProductParts {
                return ProductParts(
                    partsCode = parcel.readString(),
                    labourName = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<ProductParts?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Add-on item entry: item code then item name, both nullable strings.
     */
    data class ProductAddons(
        val additionalItemCode: String?,
        val additionalItemName: String?
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(additionalItemCode)
            parcel.writeString(additionalItemName)
        }
        companion object  CREATOR : Parcelable.Creator<ProductAddons> {
            override fun createFromParcel(parcel: Parcel): ProductAddons {
                return ProductAddons(
                    additionalItemCode = parcel.readString(),
                    additionalItemName = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<ProductAddons?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Brand, model and variant entry. Its six strings are written first, followed by two nullable
     * Ints, each encoded with a presence flag.
     */
    data class Model(
        val brand: String?,
        val brandCode: String?,
        val model: String?,
        val modelCode: String?,
        val variant: String?,
        val variantCode: String?,
        val applicableOutlet: Int?,
        val applicableOutletValue: Int?,
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brand)
            parcel.writeString(brandCode)
            parcel.writeString(model)
            parcel.writeString(modelCode)
            parcel.writeString(variant)
            parcel.writeString(variantCode)
            // An Int has no null form in a Parcel, so a 0 flag alone marks null and a 1 flag is
            // followed by the value. For example, applicableOutlet = 3 writes 1, 3, while null
            // writes just 0.
            if (applicableOutlet == null) {
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                parcel.writeInt(applicableOutlet)
            }
            // applicableOutletValue uses the same flag scheme. It is the last value a Model
            // writes, so the next element or the next Voucher list follows directly after it.
            if (applicableOutletValue == null) {
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                parcel.writeInt(applicableOutletValue)
            }
        }
        companion object  CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                // Each nullable Int reads its flag first, and the second readInt is taken only
                // when the flag is non-zero. A null therefore consumes one int and a present value
                // two, matching writeToParcel.
                return Model(
                    brand= parcel.readString(),
                    brandCode= parcel.readString(),
                    model= parcel.readString(),
                    modelCode= parcel.readString(),
                    variant= parcel.readString(),
                    variantCode= parcel.readString(),
                    applicableOutlet= if(0 == parcel.readInt()) null else parcel.readInt(),
                    applicableOutletValue = if(0 == parcel.readInt()) null else  parcel.readInt(),

                )
            }
            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }

        }

    }
    /**
     * Region entry: code then name, both nullable strings.
     */
    data class OutletRegion(
        val regionCode: String?,
        val regionName: String?
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(regionCode)
            parcel.writeString(regionName)
        }
        companion object  CREATOR : Parcelable.Creator<OutletRegion> {
            override fun createFromParcel(parcel: Parcel): OutletRegion {
                return OutletRegion(
                    regionCode = parcel.readString(),
                    regionName = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<OutletRegion?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Outlet group entry whose two strings are non-null in the constructor.
     */
    data class OutletGroup(
        val outletGroupCode: String,
        val outletGroupName: String
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(outletGroupCode)
            parcel.writeString(outletGroupName)
        }
        companion object  CREATOR : Parcelable.Creator<OutletGroup> {
            override fun createFromParcel(parcel: Parcel): OutletGroup {
                // The !! asserts that both reads are non-null. A parcel holding null at these
                // positions, which this type's writeToParcel cannot produce, would throw
                // NullPointerException.
                return OutletGroup(
                    outletGroupCode = parcel.readString()!!,
                    outletGroupName = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<OutletGroup?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Outlet entry with five non-null strings, written and read in declaration order.
     */
    data class Outlet(
        val region: String,
        val outletCode: String,
        val expireDate: String,
        val effectiveDate: String,
        val voucherDescription: String
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(region)
            parcel.writeString(outletCode)
            parcel.writeString(expireDate)
            parcel.writeString(effectiveDate)
            parcel.writeString(voucherDescription)
        }
        companion object  CREATOR : Parcelable.Creator<Outlet> {
            override fun createFromParcel(parcel: Parcel): Outlet {
                // The same !! rule as OutletGroup applies: each of the five reads must yield a
                // string, or construction throws.
                return Outlet(
                    region = parcel.readString()!!,
                    outletCode = parcel.readString()!!,
                    expireDate = parcel.readString()!!,
                    effectiveDate = parcel.readString()!!,
                    voucherDescription = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<Outlet?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all fields in declaration order. Strings go straight through writeString and non-null
     * Ints through writeInt. Each Int? becomes a 0 flag, or a 1 flag plus the value. Each list
     * becomes 0 for null, or 1, the size and each element's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherId)
        parcel.writeString(voucherName)
        parcel.writeString(voucherDescription)
        // voucherCategory is a non-null Int, so it is written bare with no flag, and the reader
        // takes exactly one readInt at this point.
        parcel.writeInt(voucherCategory)
        parcel.writeString(voucherCategoryName)
        // Presence flag for a nullable Int. For example, estimatedValue = 500 writes 1, 500, and
        // null writes only 0.
        if (estimatedValue == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(estimatedValue)
        }
        // voucherValue is written bare, so its position depends on estimatedValue. If
        // estimatedValue is null, voucherValue is the int right after the 0 flag; otherwise it is
        // the third int after voucherCategoryName.
        parcel.writeInt(voucherValue)
        if (remainingValue == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(remainingValue)
        }
        // voucherStatus is non-null and written bare. The four strings after it carry their own
        // null marking from Parcel.
        parcel.writeInt(voucherStatus)
        parcel.writeString(voucherStatusName)
        parcel.writeString(mileageRangeStart)
        parcel.writeString(mileageRangeEnd)
        // The seven flagged Ints from minimumSpend to applicableOutletValue follow one another.
        // Each takes one int when null and two when present.
        if (minimumSpend == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(minimumSpend)
        }
        if (minimumSpendValue == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(minimumSpendValue)
        }
        if (redemptionLimit == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(redemptionLimit)
        }
        if (applicableProduct == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProduct)
        }
        if (applicableProductValue == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProductValue)
        }
        if (applicableOutlet == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableOutlet)
        }
        if (applicableOutletValue == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableOutletValue)
        }
        // The date and description strings are written exactly as held; no parsing or format check
        // happens here.
        parcel.writeString(expireDate)
        parcel.writeString(effectiveDate)
        parcel.writeString(description)
        // A null list writes only 0. A present list writes 1 and its size, then each element
        // inline with no separators. For example, two packages write 1, 2 and then three strings
        // per package. An empty list writes 1, 0 and reads back as an empty list rather than null.
        if (applicableProductPackageList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProductPackageList.size)
            // Delegates to the element's own writeToParcel and passes flags through; the element
            // types ignore flags.
            applicableProductPackageList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (applicableProductLabourList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProductLabourList.size)
            applicableProductLabourList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (applicableProductPartsList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProductPartsList.size)
            applicableProductPartsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (applicableProductItemList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableProductItemList.size)
            applicableProductItemList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Each Model element contains its own flagged Ints, so it occupies a variable number of
        // slots. Reading must therefore go element by element through Model.createFromParcel
        // rather than skipping a fixed width.
        if (applicableModelList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableModelList.size)
            applicableModelList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (applicableOutletRegionList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableOutletRegionList.size)
            applicableOutletRegionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (applicableOutletGroupList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableOutletGroupList.size)
            applicableOutletGroupList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The outlet list is written last, so it is also the last value createFromParcel consumes.
        if (applicableOutletOutletList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(applicableOutletOutletList.size)
            applicableOutletOutletList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Rebuilds a Voucher by reading values in the same sequence writeToParcel emitted them,
     * relying on named arguments being evaluated in the order they are written.
     */
    companion object  CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // voucherId and voucherName use !! because the constructor requires them. Each flagged
            // Int uses if (readInt() != 0) readInt() else null, so the flag is always read before
            // the value.
            return Voucher(
                voucherId = parcel.readString()!!,
                voucherName = parcel.readString()!!,
                voucherDescription = parcel.readString(),
                voucherCategory = parcel.readInt(),
                voucherCategoryName = parcel.readString(),
                estimatedValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                voucherValue = parcel.readInt(),
                remainingValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                voucherStatus = parcel.readInt(),
                voucherStatusName = parcel.readString(),
                mileageRangeStart = parcel.readString(),
                mileageRangeEnd = parcel.readString(),
                minimumSpend = if (parcel.readInt() != 0) parcel.readInt() else null,
                minimumSpendValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                redemptionLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
                applicableProduct = if (parcel.readInt() != 0) parcel.readInt() else null,
                applicableProductValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                applicableOutlet = if (parcel.readInt() != 0) parcel.readInt() else null,
                applicableOutletValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                expireDate = parcel.readString(),
                effectiveDate = parcel.readString(),
                description = parcel.readString(),
                applicableProductPackageList = if (parcel.readInt() == 0) {
                    // A 0 flag means the list was null, and no size or elements follow.
                    null
                } else {
                    // The size comes straight from the parcel and serves as both the initial
                    // ArrayList capacity and the loop bound; a size of 0 gives an empty list.
                    val size = parcel.readInt()
                    val data = ArrayList<ProductPackage>(size)
                    for (i in 0 until  size) {
                        // Each element's CREATOR consumes exactly the fields that element's
                        // writeToParcel wrote. This leaves the parcel positioned at the next
                        // element or at the next list's flag.
                        data.add(ProductPackage.createFromParcel(parcel))
                    }
                    data
                },
                applicableProductLabourList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<ProductLabour>(size)
                    for (i in 0 until  size) {
                        data.add(ProductLabour.createFromParcel(parcel))
                    }
                    data
                },
                applicableProductPartsList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<ProductParts>(size)
                    for (i in 0 until  size) {
                        data.add(ProductParts.createFromParcel(parcel))
                    }
                    data
                },
                applicableProductItemList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<ProductAddons>(size)
                    for (i in 0 until  size) {
                        data.add(ProductAddons.createFromParcel(parcel))
                    }
                    data
                },
                applicableModelList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<Model>(size)
                    for (i in 0 until  size) {
                        // Model.createFromParcel handles the two flagged Ints inside each model,
                        // so the length read per element varies with which of them are null.
                        data.add(Model.createFromParcel(parcel))
                    }
                    data
                },
                applicableOutletRegionList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<OutletRegion>(size)
                    for (i in 0 until  size) {
                        data.add(OutletRegion.createFromParcel(parcel))
                    }
                    data
                },
                applicableOutletGroupList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<OutletGroup>(size)
                    for (i in 0 until  size) {
                        data.add(OutletGroup.createFromParcel(parcel))
                    }
                    data
                },
                applicableOutletOutletList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val data = ArrayList<Outlet>(size)
                    for (i in 0 until  size) {
                        // Outlet.createFromParcel throws NullPointerException if any of its five
                        // strings reads as null.
                        data.add(Outlet.createFromParcel(parcel))
                    }
                    data
                }
            )
        }
        /**
         * Provides a null-filled Voucher array of the given length, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

}
