package app.common

import app.strings.EncodedStrings.decode

object ProfileKeys {
    private const val A: Long = -6901426067161

    private const val B: Long = -6948670707417

    private const val D: Long = -7000210314969

    private const val C: Long = -7056044889817

    /**
     * Each is decoded once at object load, from its same-lettered constant.
     */
    val keyA: String = decode(A)

    val keyB: String = decode(B)

    val keyD: String = decode(D)

    val keyC: String = decode(C)

    // Pizza slot and extra keys of the BOGO screens, one decoded key each (see custom-mapping.md).
    fun firstPizzaKey() = keyA

    fun secondPizzaKey() = keyB

    fun isChangingPizzaKey() = keyC

    fun changingPizzaKey() = keyC

    fun keyPizza() = keyA

    fun keySecondPizza() = keyB

    fun keyChangeMode() = PizzaKeys.getIsBogoKey() // the flag the customization screen opens the topping picker with (IntentKeys.KEY_IS_BOGO)

    object Keys {
        fun bogoPizzaKey() = keyD

        fun editMode() = PizzaKeys.getIsBogoKey() // the change flag BogoCalnoRixActivity reads
    }
}
