package net.dordelix.interssi.commons.constant;

/**
 * A two-value classification of a field's data type.
 */
public enum TiposDato {
	// Si el tipo de dato es alfanumerico o numérico
	ALFANUMERICO, NUMERICO
}
