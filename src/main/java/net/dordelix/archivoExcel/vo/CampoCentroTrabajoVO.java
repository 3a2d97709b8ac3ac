/*
 * Validates the work-centre code as a mandatory number of up to nine digits that must match the
 * first element of a row in obj[0]. When those checks record no error and the subtype in obj[1] is
 * "11" or "12", the matching row's second element must also be "4", or CENTRO_TRAB_4y5 is added.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;
import net.dordelix.validaciones.general.CodigoError;

public class CampoCentroTrabajoVO extends CampoCargueEmpleadosVO {
	
	public CampoCentroTrabajoVO()
	{
		LONGITUD = 9;
		TIPO_DATO = TiposDato.NUMERICO;
		esDecimal = false;
		nombre = "Código Centro de trabajo";
		id ="COCC";
		obligatorio  = true;
	}

	@Override
	public void validar(Object... obj) throws Exception 
	{
		
		setValores_posibles(obtenerCentrosDeTrabajo((List<String[]>)obj[0]) );
		
		super.validar(obj);
		
		// An empty or missing value records CAMPO_VACIO, so this branch only runs with a non-empty
		// valor.
		if ( this.getErrores().isEmpty() )
		{
			String subcot = (String) obj[1];
			if ( subcot.equals("11") || subcot.equals("12") )
			{
				validarSubCot11y12( (List<String[]>) obj[0]);
				
			}
		}
		
	}
	
	private List<EnumValue> obtenerCentrosDeTrabajo(List<String[]> centrosTrabajo)
	{
		List<EnumValue> resultado = new ArrayList<EnumValue>();
		
		for ( String[] codigo : centrosTrabajo )
		{
			resultado.add(new EnumValueimp(codigo[0]));
		}
		
		return resultado;
	}
	
	private void validarSubCot11y12( List<String[]> centrosTrabajo )
	{
		for ( String[] valores: centrosTrabajo )
		{
			if ( this.valor.equals(valores[0]) )
			{
				if ( !valores[1].equals("4") )
				{
					this.anadirError(CodigoError.CENTRO_TRAB_4y5);
				}
				// Stops at the first row whose code matches; later rows with the same code are
				// never looked at.
				break;
			}
		}
	}
}
