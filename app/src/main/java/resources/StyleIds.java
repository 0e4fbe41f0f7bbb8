/*
 * Four style identifiers held as compile-time constants, which callers compile in as literals.
 */
package resources;

public final class StyleIds {

  public static final int styleIdFirst = 2131886084;

  public static final int styleIdFourth = 2131886596;

  public static final int styleIdSecond = 2131886583;

  public static final int styleIdThird = 2131886595;
}
