package com.evtedor.gamelife.widget.materialedittext.validation;

/**
 * The class which will be used to determine the length of the specified {@link CharSequence}.
 * <br><br>
 * The purpose of this class is to provide a custom length checker for complex text which might use
 * special characters, whose character count might be different to the default string length.
 *
 */
public abstract class METLengthChecker {

  /**
   * The method which determines the length of the specified sequence of characters.
   *
   */
  public abstract int getLength(CharSequence text);
}
