package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;
import net.dordelix.validaciones.general.CodigoError;

public class CampoCCFVO extends CampoCargueEmpleadosVO {
	
	public CampoCCFVO()
	{
		LONGITUD = 6;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "CCF";
		id = "CCCF";
		obligatorio  = true;
	}

	/**
	 * obj[0] lists the accepted codes, obj[1] holds "code--department" keys and obj[2] is the
	 * department.
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		
		
		
		setValores_posibles( this.obtenerCCF( (List<String>) obj[0]));
		
		super.validar(obj);
		// SINCCF skips the department pairing check, and so does a null value.
		if(valor != null && !valor.equalsIgnoreCase("SINCCF")){
			
			
			this.validarCajaDepartamento((Map<String, Integer>) obj[1], (String) obj[2] );
		
		}
		
		
	}

	
	private List<EnumValue> obtenerCCF(List<String> afps )
	{
		List<EnumValue> resultado = new ArrayList<EnumValue>();
		
		for ( String codigo : afps )
		{
			resultado.add(new EnumValueimp(codigo));
		}
		
		return resultado;
	}
	private void validarCajaDepartamento(Map<String,Integer> depccf, String dep)
	{
		// The key is the upper-cased value, then "--", then the department, so code ABC in department 05 looks
		// up "ABC--05".
		if(!depccf.containsKey(this.valor.toUpperCase()+"--"+dep))
		{
			anadirError(CodigoError.CAJA_NO_VALIDA_DEPARTAMENTO);
		}
	}
	
	
}
