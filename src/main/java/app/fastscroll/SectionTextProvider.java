/*
 * Single-method contract returning the section text for a given position.
 */
package app.fastscroll;

public interface SectionTextProvider {
   String getSectionText(int pos);
}
