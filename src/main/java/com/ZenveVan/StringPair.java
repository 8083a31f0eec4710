/*
 * Mutable pair of two strings, both empty when built with no arguments.
 */
package com.ZenveVan;

public class StringPair
{
  public StringPair()
  {
    this("", "");
  }

  public StringPair(String first, String second)
  {
    this.first = first;
    this.second = second;
  }

  public String first;
  public String second;
}
