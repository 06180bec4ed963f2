// Stand-in for the unserved Omise Android SDK: the card details a token is made from.
package co.omise.android.models;

public final class CardParam {
    private final String name;
    private final String number;
    private final int expirationMonth;
    private final int expirationYear;
    private final String securityCode;

    public CardParam(String name, String number, int expirationMonth, int expirationYear, String securityCode) {
        this.name = name;
        this.number = number;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.securityCode = securityCode;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
