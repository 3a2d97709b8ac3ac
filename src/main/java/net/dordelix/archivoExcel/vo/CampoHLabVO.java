package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase VO para representar un campo de horas Laboradas en el Formato de Novedades.
 */
public class CampoHLabVO extends CampoHorasLaboradasVO {

	public CampoHLabVO() {
		LONGITUD = 3;
		TIPO_DATO = TiposDato.NUMERICO;
		esDecimal = false;
		nombre = "Horas Laboradas";
		id = "HLAB";
		obligatorio = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoHorasLaboradasVO#validar(java.lang.Object[])
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		super.validar(obj);
		// The maximum is checked only after the base checks passed. At that point valor is a
		// non-empty string of one to three digits, so parseInt receives digits only.
		if (getErrores().isEmpty()) {
			// obj[1] holds the maximum hours; its toString must be an integer.
			int maxLab = Integer.parseInt(obj[1].toString());
			validarCantidadMaxHorasLab(maxLab);
		}
	}

	/**
	 * Valida que las horas laboradas no superen el maximo permitido.
	 * 
	 * @param maxLab
	 */
	public void validarCantidadMaxHorasLab(int maxLab) {
		// The limit itself is allowed: with maxLab 48, a value of "48" passes and "49" fails.
		if(Integer.parseInt(valor)>maxLab) {
			anadirError(CodigoError.HORAS_MAX_LABORADAS);
		}

	}

}
