/*
 * Validates the department code as a mandatory number of up to two digits, accepted only if it
 * appears in the list in obj[0], with one exception for Colombians abroad.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoCodigoDepVO extends CampoCargueEmpleadosVO{
	
	public  CampoCodigoDepVO()
	{
		LONGITUD=2;
		TIPO_DATO= TiposDato.NUMERICO;
		esDecimal= false;
		nombre ="Código Departamento de la ubicación laboral";
		id= "CDEP";
		obligatorio =true;
	}

	@Override
	public void validar(Object...obj) throws Exception {
		
		// obj[1] and obj[2] must be non-null Strings, since equals and equalsIgnoreCase are called
		// on them directly.
		String codAdministradoraCaja =(String) obj[1];
		String colExt=(String) obj[2];
		setValores_posibles(this.obtenerDepartamentos((List<String>) obj[0], codAdministradoraCaja, colExt));
		//En caso de ser colombiano en el exterior y tener vacio el ccf, el sistema valida individualmente el departamento
		if(colExt.equals("S") && (codAdministradoraCaja.equalsIgnoreCase("") || codAdministradoraCaja.equalsIgnoreCase("SINCCF")) && !getPosiblesValores().isEmpty()){
			// For a Colombian abroad (obj[2] "S") whose fund code in obj[1] is empty or SINCCF,
			// the first list entry is dropped before the base checks; if that empties the list,
			// any value is accepted.
			getPosiblesValores().remove(0);
		}
		super.validar(obj);
		
	}
	
	public List<EnumValue> obtenerDepartamentos(List<String> departamentos, String codAdministradoraCaja, String colExt)
	{
		List<EnumValue> resultado = new ArrayList<EnumValue>();
		
		for ( String departamento : departamentos )
		{
			resultado.add(new EnumValueimp(departamento));
		}
		
		return resultado;
	}

}
