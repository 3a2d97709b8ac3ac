package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase VO para representar el campo de correo electronico del empleado.
 */
public class CampoEmailVO extends CampoCargueEmpleadosVO {

	/**
	 * Usuario, arroba y dominio con al menos un punto, sin espacios.
	 */
	protected final static String EXPRESION_REGULAR_CORREO = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";

	public CampoEmailVO() {
		LONGITUD = 100;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "Correo Electronico";
		id = "CORR";
		obligatorio = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoCargueEmpleadosVO#validar()
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		// El formato base rechaza '@' y '.', por eso el correo se valida con su propio patron.
		validarLongitud();
		validarValoresPosibles();
		validarFormatoCorreo();
	}

	/**
	 * Valida que el correo, si viene, tenga la forma usuario@dominio.
	 */
	private void validarFormatoCorreo() {
		if (valor != null && !valor.trim().isEmpty() && !valor.trim().matches(EXPRESION_REGULAR_CORREO)) {
			anadirError(CodigoError.VALOR_FORMATO_NO_VALIDO);
		}
	}

}
