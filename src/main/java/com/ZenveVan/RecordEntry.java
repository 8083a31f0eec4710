package com.ZenveVan;

/**
 * A name, a category and a timestamp, serialized as form-feed separated lowercase text.
 */
public class RecordEntry
{
  public RecordEntry()
  {
    this("", "");
  }

  public RecordEntry(String name, String category)
  {
    this(name, category, 0L);
  }

  public RecordEntry(String name, String category, long timestamp)
  {
    this.name = name;
    this.category = category;
    this.timestamp = timestamp;
  }

  // Parses the form-feed separated text produced by toString()
  public static RecordEntry parse(String text)
  {
    String[] parts = text.split("\f");
    return parts.length == 3 ? new RecordEntry(parts[0], parts[1], Long.parseLong(parts[2])) : new RecordEntry();
  }

  @Override
  public boolean equals(Object other)
  {
    // A non-RecordEntry argument throws ClassCastException. Both entries' fields are lowercased
    // before comparing, as toString() stores them; the timestamp is ignored.
    RecordEntry entry = (RecordEntry)other;
    if ((!this.name.toLowerCase().equals(entry.name.toLowerCase())) || (!this.category.toLowerCase().equals(entry.category.toLowerCase())))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    try
    {
      // The whole string is lowercased. A name or category containing '\f' would not parse back
      // into three parts.
      return String.format("%s\f%s\f%d", this.name, this.category, this.timestamp).toLowerCase();
    }
    catch (Exception exception)
    {
    }
    return "";
  }

  public String category;
  public String name;
  public long timestamp;
}
