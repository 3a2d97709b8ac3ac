/*
 * Validates the labour-risk administrator code: up to six alphanumeric characters matched against
 * the codes in obj[0]. The checked value is taken from obj[2] through setValor, and the field
 * becomes mandatory when the contributor type in obj[1] is "3".
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoCodigoArlVO extends CampoCargueEmpleadosVO {
	
	
	public CampoCodigoArlVO()
	{
		LONGITUD= 6;
		TIPO_DATO= TiposDato.ALFANUMERICO;
		esDecimal= false;
		nombre ="Código de administradora de riesgos laborales";
		id= "CARL";
	}

	@Override
	public void validar(Object... obj) throws Exception 
	{
		setValores_posibles(this.obtenerPosiblesValoresArl((List<String>) obj[0]));
		
		String tipocot = (String) obj[1];
		String codigoARL = (String) obj[2];
		
		// Nothing here resets obligatorio to false, so once set it stays on for later calls on
		// this instance.
		if(tipocot.equals("3")){
			obligatorio = true;
		}
		
		this.setValor(codigoARL);
		
		super.validar(obj);
	}
	
	private List<EnumValue> obtenerPosiblesValoresArl(List<String> arls) throws Exception
	{
		List<EnumValue> administradoras = new ArrayList<EnumValue>();
		
		for ( String arl : arls )
		{
			administradoras.add(new EnumValueimp(arl));
		}
		
		return administradoras;
	}
}
