package com.selsazo.ipa.util.custom.customButton

import button.ButtonSize
import button.ButtonState
import button.ButtonType
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import helpers.getContextDrawable
import com.selsazo.ipa.R

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var type: ButtonType = ButtonType.PRIMARY
    private var size: ButtonSize = ButtonSize.NORMAL
    private var state: ButtonState = ButtonState.ENABLED

    /** `true` jika tombol dalam keadaan aktif (enabled dan tidak disabled) */
    var active: Boolean = true

    /**
     * Applies the default look (PRIMARY, NORMAL, ENABLED) before any setter runs.
     */
    init {
        gravity = Gravity.CENTER
        updateAppearance()
    }

    /**
     * Memperbarui tampilan berdasarkan konfigurasi tipe, ukuran, dan state saat ini.
     * Diterapkan: background drawable, styling teks, tinggi, & ukuran font.
     */
    private fun updateAppearance() {
        // Terapkan ukuran tinggi dan ukuran teks
        when (size) {
            ButtonSize.NORMAL -> {
                height = resources.getDimensionPixelSize(R.dimen.normal_custom_button_height)
                // getDimension already returns pixels, so the unit must be PX. The default SP unit
                // would scale the size a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.custom_button_normal_text_size))
            }
            ButtonSize.SMALL -> {
                height = resources.getDimensionPixelSize(R.dimen.small_custom_button_height)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.custom_button_small_text_size))
            }
            else -> {}
        }

        // Terapkan background dan style berdasarkan kombinasi type + state
        when (type) {
            ButtonType.PRIMARY -> {
                when (state) {
                    ButtonState.ENABLED -> {
                        background = getContextDrawable(context, R.drawable.custom_btn_primary_enabled_background)
                        // This runs after the text size is set. A text size defined in the style
                        // would override the size-based one.
                        setTextAppearance(R.style.CustomButtonNormalPrimaryEnabled)
                    }
                    ButtonState.DISABLED -> {
                        background = getContextDrawable(context, R.drawable.custom_btn_primary_disabled_background)
                        setTextAppearance(R.style.CustomButtonNormalPrimaryDisabled)
                    }
                    ButtonState.DESTRUCTIVE -> {
                        background = getContextDrawable(context, R.drawable.custom_btn_primary_destructive_background)
                        setTextAppearance(R.style.CustomButtonNormalPrimaryDestructive)
                    }
                    else -> {}
                }
            }

            // Every state other than ENABLED, including DESTRUCTIVE, gets the disabled look here.
            ButtonType.SECONDARY -> {
                when (state) {
                    ButtonState.ENABLED -> {
                        background = getContextDrawable(context, R.drawable.custom_btn_secondary_enabled_background)
                        setTextAppearance(R.style.CustomButtonNormalSecondaryEnabled)
                    }
                    else -> {
                        background = getContextDrawable(context, R.drawable.custom_btn_secondary_disabled_background)
                        setTextAppearance(R.style.CustomButtonNormalSecondaryDisabled)
                    }
                }
            }

            else -> {}
        }

        // Update active status
        active = (state != ButtonState.DISABLED)
        // Only DISABLED stops clicks; DESTRUCTIVE stays clickable. Any value assigned to active
        // directly is overwritten on the next appearance update.
        isEnabled = active
    }

    /**
     * Mengatur listener klik tombol, bisa pakai listener langsung atau lambda.
     * @param onClickListener Listener sistem Android
     * @param onClick Fungsi lambda untuk aksi klik
     */
    fun setClickListener(
        onClickListener: View.OnClickListener? = null,
        onClick: (() -> Unit)? = null
    ) {
        // A view holds one click listener. If both arguments are given, the lambda set below
        // replaces onClickListener.
        onClickListener?.let {
            this.setOnClickListener(it)
        }
        onClick?.let {
            this.setOnClickListener { view -> invokeClick(it) }
        }
    }

    /**
     * Mengatur apakah tombol aktif (`ENABLED`) atau tidak (`DISABLED`)
     */
    fun setIsActive(isActive: Boolean) {
        // Passing true also turns a DESTRUCTIVE button back to ENABLED.
        state = if (isActive) ButtonState.ENABLED else ButtonState.DISABLED
        updateAppearance()
    }

    /**
     * Mengubah ukuran tombol (normal/small).
     * @param btnSize Ukuran baru
     */
    fun setSize(btnSize: ButtonSize) {
        // Each setter redraws from all three fields, so setters can be called in any order.
        this.size = btnSize
        updateAppearance()
    }

    /**
     * Mengatur state tombol: enabled, disabled, destructive, dll.
     */
    fun setState(btnState: ButtonState) {
        this.state = btnState
        updateAppearance()
    }

    /**
     * Mengubah tipe tombol (PRIMARY/SECONDARY).
     */
    fun setType(btnType: ButtonType) {
        this.type = btnType
        updateAppearance()
    }

    /**
     * Memanggil fungsi lambda tanpa parameter (klik tombol).
     */
    private fun invokeClick(onClick: () -> Unit) {
        onClick.invoke()
    }
}
