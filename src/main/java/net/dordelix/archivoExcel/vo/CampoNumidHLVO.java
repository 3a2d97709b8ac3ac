package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase VO para representar un campo del N para empleados.
 */
public class CampoNumidHLVO extends CampoHorasLaboradasVO {

	public CampoNumidHLVO() {
		LONGITUD = 16;
		TIPO_DATO = TiposDato.NUMERICO;
		esDecimal = false;
		nombre = "Numero de Documento";
		id = "NDOC";
		obligatorio = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoHorasLaboradasVO#validar(java.lang.Object[])
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		// obj[0] is the document type. Only "PA" allows letters, and the switch stays in effect
		// for later calls on this object.
		String tipoDoc = (String) obj[0];
		if (tipoDoc.equals("PA")) {
			TIPO_DATO = TiposDato.ALFANUMERICO;
		}
		super.validar(obj);
		// The minimum length is checked only after the base checks passed. Because the field is
		// required, valor is non-null and non-blank by then.
		if (getErrores().isEmpty()) {
			validarCantidadMinimaCaracteres();
		}
	}

	/**
	 * Mensaje estandar de error para la validación del número de identificación del cotizante que se reporta
	 * en el tipo de registro 42.
	 * 
	 */
	private void validarCotizante42Ide(String numeroIdentificacionAport, String numeroIdentificacionCot) {
		if (!numeroIdentificacionAport.equals(numeroIdentificacionCot)) {
			anadirError(CodigoError.ERRORTIPO_42);
		}
	}

	/* Valida que el documento tenga al menos 3 caracteres */
	public void validarCantidadMinimaCaracteres() {
		// "12" fails and "123" passes. Spaces count toward the length.
		if (valor.length() < 3) {
			anadirError(CodigoError.DOCUMENTO_LONGITUD_MINIMA);
		}

	}

}
