// Replacement of the Changed mod.
package net.ltxprogrammer.changed.entity.variant;

public class LatexVariant {
	public static final LatexVariant LATEX_BEIFENG = new LatexVariant();
}
