package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;

/**
 * Clase VO para representar un campo del N para No realizar aportes a parafiscales diferentes de CCF.
 */
public class CampoNoAportParafVO extends CampoCargueEmpleadosVO {

	public CampoNoAportParafVO() {
		LONGITUD = 1;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "No realizar aportes a parafiscales diferentes a CCF";
		id = "NOPARAF";
		// This is an optional one-character alphanumeric field.
		obligatorio = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoCargueEmpleadosVO#validar()
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		// It has no rules beyond the inherited ones; obj is passed on unchanged.
		super.validar(obj);
	}

}
