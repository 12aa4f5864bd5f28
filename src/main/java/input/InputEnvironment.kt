package input

/** Which background set a CustomInput uses: the auth screens' or the dialogs'. */
enum class InputEnvironment { AUTH, DIALOG }
