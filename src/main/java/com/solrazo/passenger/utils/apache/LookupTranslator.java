package com.solrazo.passenger.utils.apache;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;

public class LookupTranslator extends CharSequenceTranslator {

  private final HashMap<String, String> lookupMap;
  private final HashSet<Character> prefixSet;
  private final int shortest;
  private final int longest;

  /**
   * Each key must be non-empty because of charAt(0). A later duplicate key replaces the earlier
   * value.
   */
  public LookupTranslator(final CharSequence[]... lookup) {
    lookupMap = new HashMap<String, String>();
    prefixSet = new HashSet<Character>();
    int currentShortest = Integer.MAX_VALUE;
    int currentLongest = 0;

    if (lookup != null) {
      for (final CharSequence[] seq : lookup) {
        this.lookupMap.put(seq[0].toString(), seq[1].toString());
        // The first-character set lets translate() skip the substring search when no key can start here.
        this.prefixSet.add(seq[0].charAt(0));
        final int sz = seq[0].length();
        if (sz < currentShortest) {
          currentShortest = sz;
        }
        if (sz > currentLongest) {
          currentLongest = sz;
        }
      }
    }
    this.shortest = currentShortest;
    this.longest = currentLongest;
  }

  @Override
  public int translate(final CharSequence input, final int index, final Writer out) throws IOException {

    char initialChar = input.charAt(index);

    if (prefixSet.contains(initialChar)) {
      int max = longest;
      // Clip to the remaining input: with longest 3, length 10 and index 8, max becomes 2.
      if (index + longest > input.length()) {
        max = input.length() - index;
      }
      // starting from the longest potential match, shrink candidate until there is a hit or
      // shortest length check has been made
      for (int i = max; i >= shortest; i--) {
        final CharSequence subSeq = input.subSequence(index, index + i);
        final String result = lookupMap.get(subSeq.toString());

        if (result != null) {
          out.write(result);
          // The key length is the number of input chars consumed.
          return i;
        }
      }
    }
    return 0;
  }
}
