/*
 * Mutable holder pairing an int with a byte flag; the no-argument form starts at -1 and 0.
 */
package com.ZenveVan;

public class IntByteHolder
{
  public int number;
  public byte flag;

  public IntByteHolder()
  {
    this(-1, (byte)0);
  }

  public IntByteHolder(int number, byte flag)
  {
    this.number = number;
    this.flag = flag;
  }
}
