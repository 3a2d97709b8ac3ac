/*
 * Validates days for contributor type 51: an optional number of up to two digits that becomes
 * mandatory when obj[0] is "51" and must then be between 1 and 30.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoDiasCot51 extends CampoCargueEmpleadosVO {
	
	public CampoDiasCot51()
	{
		LONGITUD = 2;
		TIPO_DATO = TiposDato.NUMERICO;
		esDecimal= false;
		nombre = "Dias Cotizante 51";
		id = "DICO";
		obligatorio =false;
	}

	@Override
	public void validar(Object... obj) throws Exception {
		
		String tipocot = (String) obj[0];
		if(tipocot.equals("51")){
			obligatorio = true;
		}
		
		super.validar(obj);
		
		
		// Only an error-free mandatory value reaches parseInt, so it holds digits only; "00" gives
		// 0 and fails, "30" passes.
		if(this.getErrores().isEmpty() && obligatorio )
		{
			this.validarRango();
		}
		
		
	}

	
	public void validarRango()
	{
		int valori = Integer.parseInt(this.valor);
		
		if(valori==0 || valori>30){
			anadirError(CodigoError.DIAS_COTIZANTE_51);
		}
	}
}
