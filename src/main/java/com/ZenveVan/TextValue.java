/*
 * Mutable wrapper around one string; toString returns it directly, so it is null when built
 * without an argument.
 */
package com.ZenveVan;

public class TextValue
{
  public TextValue()
  {
  }

  public TextValue(String text)
  {
    this.text = text;
  }

  public static TextValue of(String text)
  {
    return new TextValue(text);
  }

  @Override
  public String toString()
  {
    return this.text;
  }

  public String text;
}
