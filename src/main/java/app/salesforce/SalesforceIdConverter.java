/*
 * toEighteenCharId appends a three-character suffix derived from the letter case of the
 * 15-character ID, and toFifteenCharId keeps the first 15 characters. Input that already has the
 * target length is returned unchanged. Any other length throws IllegalArgumentException.
 */
package app.salesforce;

/**
 * Converts Salesforce record IDs between their 15 and 18 character forms.
 */
public class SalesforceIdConverter {
    public static String toEighteenCharId(String id) {
        if (id.length() == 18) {
            return id;
        } else if (id.length() != 15) {
            throw new IllegalArgumentException("salesforceId must be 15 characters in length to be converted to 18 characters.");
        } else {
            String suffix = "";

            // each 5 character chunk yields one suffix character whose bits mark the upper-case letters in the chunk
            for(int chunk = 0; chunk < 3; ++chunk) {
                int flags = 0;

                for(int position = 0; position < 5; ++position) {
                    String character = id.substring(chunk * 5 + position, chunk * 5 + position + 1);
                    // Single-character string comparison counts only ASCII A to Z as upper-case;
                    // digits and lower-case letters add no bit.
                    if (character.compareTo("A") >= 0 && character.compareTo("Z") <= 0) {
                        // Bit position matches the character's place in the chunk. For the chunk
                        // "aBcDe", positions 1 and 3 give 2 + 8 = 10.
                        flags += 1 << position;
                    }
                }

                // flags ranges from 0 to 31: 0 to 25 map to A to Z (10 gives K), and 26 to 31 map
                // to 0 to 5 (all five upper-case gives 31, which is 5).
                if (flags <= 25) {
                    suffix = suffix + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(flags, flags + 1);
                } else {
                    suffix = suffix + "012345".substring(flags - 26, flags - 26 + 1);
                }
            }

            suffix = id + suffix;
            return suffix;
        }
    }

    public static String toFifteenCharId(String id) {
        if (id.length() == 15) {
            return id;
        } else if (id.length() != 18) {
            throw new IllegalArgumentException("salesforceId must be 18 characters in length to be converted to 15 characters.");
        } else {
            // The suffix is dropped without being checked against the first 15 characters.
            return id.substring(0, 15);
        }
    }
}
