/*
 * A Parcelable that carries the browser screen's title and page address. writeToParcel and
 * createFromParcel must keep the same field order, title then url, or the two values swap.
 */
package browser

import android.os.Parcel
import android.os.Parcelable

/** What CustomBrowserFragment shows, passed under "bundleCustomBrowser": the toolbar title and the page. */
data class BrowserArgs(val title: String?, val url: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BrowserArgs> {
        override fun createFromParcel(parcel: Parcel) = BrowserArgs(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<BrowserArgs>(size)
    }
}
