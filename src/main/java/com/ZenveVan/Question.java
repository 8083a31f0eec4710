package com.ZenveVan;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * A text to translate with its source and target language indexes, stored one per line in the
 * question cache. type is the target language, the only language the case-insensitive match
 * compares.
 */
public class Question
{
  public Question(String text, int fromLanguage, int toLanguage)
  {
    this.text = text;
    this.fromLanguage = fromLanguage;
    this.toLanguage = toLanguage;
    this.type = toLanguage;
  }

  // Parses the form-feed separated line produced by toString(); a malformed line matches nothing
  public static Question parse(String line)
  {
    try
    {
      // Limit 3 keeps everything after the second form feed as the text; a short or non-numeric
      // line throws and falls to the empty question below.
      String[] parts = line.split("\f", 3);
      return new Question(URLDecoder.decode(parts[2], "utf-8"), Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }
    catch (Exception exception)
    {
    }
    return new Question("", -1, -1);
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof Question))
      return false;
    Question question = (Question)other;
    return this.text.equals(question.text) && this.fromLanguage == question.fromLanguage && this.toLanguage == question.toLanguage;
  }

  @Override
  public String toString()
  {
    // The text is URL-encoded so a line break in it cannot split the line
    try
    {
      // For text "a b" from 1 to 2 this gives 1, form feed, 2, form feed, then "a+b".
      return String.format("%d\f%d\f%s", this.fromLanguage, this.toLanguage, URLEncoder.encode(this.text, "utf-8"));
    }
    catch (Exception exception)
    {
    }
    return "";
  }

  public String text;
  public int type;
  public int fromLanguage;
  public int toLanguage;
}
