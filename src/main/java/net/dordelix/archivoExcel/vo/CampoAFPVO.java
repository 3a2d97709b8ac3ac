/*
 * Validates the AFP cell as a mandatory alphanumeric code of at most six characters, accepted only
 * if it matches one of the codes passed in at validation time.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoAFPVO extends CampoCargueEmpleadosVO {
	
	public CampoAFPVO()
	{
		LONGITUD = 6;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "AFP";
		id = "CAFP";
		obligatorio  = true;
	}

	@Override
	public void validar(Object... obj) throws Exception {
		
		
		
		// obj[0] must be a List<String> of allowed codes; it replaces the allowed set before the
		// base checks, and an empty list lets any value pass.
		setValores_posibles( this.obtenerAFP( (List<String>) obj[0]));
		
		super.validar(obj);
		
	}

	
	private List<EnumValue> obtenerAFP(List<String> afps )
	{
		List<EnumValue> resultado = new ArrayList<EnumValue>();
		
		for ( String codigo : afps )
		{
			resultado.add(new EnumValueimp(codigo));
		}
		
		return resultado;
	}
}
