// Stand-in for the unserved Omise Android SDK: a card token. The stand-in makes its id from the card
// ("tokn_" + a hash of number and expiry + "_last4_month_year", which the backend stand-in reads) and refuses a number that fails the Luhn check.
package co.omise.android.models;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import co.omise.android.api.Request;

public final class Token {
    private final String id;

    Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    static Token create(CardParam card) throws Exception {
        String number = card.getNumber() == null ? "" : card.getNumber().replaceAll("\\s", "");
        if (!passesLuhn(number)) {
            throw new IllegalArgumentException("invalid_card: number is invalid");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest((number + "|" + card.getExpirationMonth() + "/" + card.getExpirationYear())
                .getBytes(StandardCharsets.UTF_8));
        StringBuilder id = new StringBuilder("tokn_");
        for (int i = 0; i < 10; i++) {
            id.append(String.format("%02x", hash[i]));
        }
        id.append("_").append(number.substring(number.length() - 4)).append("_").append(card.getExpirationMonth()).append("_").append(card.getExpirationYear());
        return new Token(id.toString());
    }

    static boolean passesLuhn(String number) {
        if (number.length() < 12 || number.length() > 19 || !number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static final class CreateTokenRequestBuilder {
        private final CardParam card;

        public CreateTokenRequestBuilder(CardParam card) {
            this.card = card;
        }

        public Request<Token> build() {
            // This stub makes the token on the device from the card, with no network call. The
            // Omise SDK sends the card to Omise's tokens endpoint and builds the token from the
            // reply.
            return new Request<>("/tokens", publicKey -> create(card));
        }
    }
}
