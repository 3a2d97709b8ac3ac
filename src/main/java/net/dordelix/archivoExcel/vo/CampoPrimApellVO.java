package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;

/**
 * Clase VO para representar un campo del N para empleados.
 */
public class CampoPrimApellVO extends CampoCargueEmpleadosVO {

	public CampoPrimApellVO() {
		LONGITUD = 20;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "Primer Apellido";
		id = "PAPE";
		obligatorio = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoCargueEmpleadosVO#validar()
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		// This field is required, at most 20 characters, and alphanumeric; it has no extra rules.
		super.validar(obj);
	}

}
