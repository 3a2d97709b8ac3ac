package net.dordelix.validaciones.to;

import net.dordelix.validaciones.general.CodigoError;

/**
 * Same shape as IBCNovedadesTO: an error code and an expected value held as text, both null until
 * set. The two types are not interchangeable.
 */
public class ValidacionErrorTO {

	private CodigoError codigoError;
	private String valorEsperado;

	/**
	 * @return the codigoError
	 */
	public CodigoError getCodigoError() {
		return codigoError;
	}

	/**
	 * @param codigoError
	 *            the codigoError to set
	 */
	public void setCodigoError(CodigoError codigoError) {
		this.codigoError = codigoError;
	}

	/**
	 * @return the valorEsperado
	 */
	public String getValorEsperado() {
		return valorEsperado;
	}

	/**
	 * @param valorEsperado
	 *            the valorEsperado to set
	 */
	public void setValorEsperado(String valorEsperado) {
		this.valorEsperado = valorEsperado;
	}

}
