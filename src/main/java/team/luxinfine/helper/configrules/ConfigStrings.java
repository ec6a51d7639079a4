package team.luxinfine.helper.configrules;

public final class ConfigStrings
{
  public static transient String configText1 = InputLabels.expandLabelChars(new char[] {}, 154125397).intern();

  public static final transient String configText2 = NbtKeysPitchAlt.expandKeyChars(new char[] {}, 621172535).intern();

  public static final transient String configText3 = NbtKeysPitchAlt.unmaskKeyChars(new char[] {}, 820835419).intern();

  public static final transient String configText4 = NbtKeysPitchAlt.unmaskKeyChars(new char[] {}, 1843589329).intern();

  public static String configText5 = CipherStrings.expandCipherChars(new char[] {}, 191222525).intern();

  public static final transient String configText6 = ToStringFormats.expandFormatChars(new char[] {}, 983957148).intern();

  public static String configText7 = NbtKeysPitchAlt.unscrambleKeyChars(new char[] {}, 1954730186).intern();

  public static final transient String configText8 = CipherStrings.unmaskCipherChars(new char[] {}, 438495267).intern();

  public static transient String configText9 = InputLabels.unmaskLabelChars(new char[] {}, 706691512).intern();

  public static final String configText10 = CipherStrings.revealCipherChars(new char[] {}, 1238078354).intern();

  public static String configText11 = decodeCharsD(new char[] {}, 1866171468).intern();

  public static String configText12 = ToStringFormats.unmaskFormatChars(new char[] {}, 1413505775).intern();

  public static final transient String configText13 = NbtKeysPitchAlt.revealKeyChars(new char[] {}, 1861502065).intern();

  public static transient String configText14 = MessagePrefixes.expandPrefixChars(new char[] {}, 2051561799).intern();

  public static final transient String configText15 = ObfuscatedStrings.expandChars(new char[] {}, 455364890).intern();

  public static final String configText16 = ToStringFormats.revealFormatChars(new char[] {}, 1274350654).intern();

  public static String configText17 = CipherStrings.restoreCipherChars(new char[] {}, 515234626).intern();

  public static final String configText18 = NbtKeysPitchAlt.restoreKeyChars(new char[] {}, 1697430469).intern();

  public static String configText19 = ToStringFormats.restoreFormatChars(new char[] {}, 1442535137).intern();

  public static transient String configText20 = ScrambledStrings.unpackChars(new char[] {}, 1703686815).intern();

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringA(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringB(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsA(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ CuboidToStringSeparator.separatorKey));
    }
    return InputLabels.decodeLabel(builder.toString());
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringC(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsB(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ CuboidToStringSeparator.separatorKey));
    }
    return NbtKeysPitchAlt.decodeKey(builder.toString());
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsC(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ DecodeKeys.charMask));
    }
    return ToStringFormats.decodeFormat(builder.toString());
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringD(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringE(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringF(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsD(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ MessagePrefixes.charKey));
    }
    return NbtKeysPitchAlt.decodeKeyValue(builder.toString());
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringG(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsE(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ MessagePrefixes.altCharKey));
    }
    return decodeStringG(builder.toString());
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringH(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringI(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringJ(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Reverses the input and XORs it with the calling method's name.
  public static String decodeStringK(String input)
  {
    String methodName = new Exception().getStackTrace()[1].getMethodName();
    char[] methodNameChars = methodName.toCharArray();
    char[] result = new char[input.length()];
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char)(input.charAt(input.length() - i - 1) ^ methodNameChars[i % methodNameChars.length]);
    }
    return new String(result);
  }

  // Drops the first char and every step-th char, XORs the rest with a key, then decodes further.
  public static String decodeCharsF(char[] chars, int step)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(chars, 1, chars.length - 1);
    for (int i = step; i < builder.length(); i += step) {
      builder.deleteCharAt(i);
    }
    for (int i = 0; i < builder.length(); i++) {
      builder.setCharAt(i, (char)(builder.charAt(i) ^ CuboidToStringPrefix.prefixKey));
    }
    return InputLabels.decodeMaskedLabel(builder.toString());
  }
}
