/*
 * Carries a required task's six string fields and makes it Parcelable by hand. writeToParcel
 * writes the fields in constructor order, and the nested Creator reads them back in that same
 * order. Adding or reordering a field means changing both sides alike.
 */
package com.tw.beltaza.responses

import android.os.Parcel
import android.os.Parcelable

data class RequiredTask(
    val end_date: String,
    val id: String,
    val name: String,
    val progress: String,
    val remaining_date: String,
    val type: String
) : Parcelable {
    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(end_date)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(progress)
        dest.writeString(remaining_date)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<RequiredTask> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): RequiredTask {
            return RequiredTask(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequiredTask?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredTask> = Creator()
    }
}
