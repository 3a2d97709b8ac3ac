/*
 * Validates the municipality code as a mandatory number of up to three digits from the list in
 * obj[0], applying the same abroad rule as the department field but inside obtenerMunicipios.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoCodigoMuniVO extends CampoCargueEmpleadosVO{
	
	public  CampoCodigoMuniVO(){
		LONGITUD=3;
		TIPO_DATO= TiposDato.NUMERICO;
		esDecimal= false;
		nombre ="Código de municipio de la ubicación laboral ";
		id= "CMUN";
		obligatorio =true;
	}

	@Override
	public void validar(Object...obj) throws Exception {
		
		String codAdministradoraCaja =(String) obj[1];
		String colExt=(String) obj[2];
		setValores_posibles(this.obtenerMunicipios((List<String>) obj[0], codAdministradoraCaja, colExt));
		
		super.validar(obj);
	}
	
	public List<EnumValue> obtenerMunicipios(List<String> departamentos, String codAdministradoraCaja, String colExt)
	{
		List<EnumValue> resultado = new ArrayList<EnumValue>();
		
		for ( String departamento : departamentos )
		{
			resultado.add(new EnumValueimp(departamento));
		}

		// With colExt "S" and an empty or SINCCF fund code the first entry is removed, so
		// ["001","002"] leaves only "002" allowed, and a one-entry list leaves none, which accepts
		// anything.
		if(colExt.equals("S") && (codAdministradoraCaja.equalsIgnoreCase("") || codAdministradoraCaja.equalsIgnoreCase("SINCCF")) && !resultado.isEmpty()){
			resultado.remove(0);
		}
		
		return resultado;
	}
	
	
}
