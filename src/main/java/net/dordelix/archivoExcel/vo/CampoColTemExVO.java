/*
 * Validates the "Colombian temporarily abroad" flag as a mandatory one-character yes/no value,
 * then checks it against the values a service returns for the contributor type in obj[0] on the
 * date in obj[1]. An "S" is looked up as "X", any other value as a single space, and
 * VALOR_NO_COL_EXT is added when none of the returned values match.
 */
package net.dordelix.archivoExcel.vo;

import java.sql.Date;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.SiNoAcotEnume;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoColTemExVO extends CampoCargueEmpleadosVO {

	private ValidadorActivosService service;
	
	public CampoColTemExVO(){
		LONGITUD=1;
		TIPO_DATO= TiposDato.ALFANUMERICO;
		esDecimal= false;
		obligatorio =true;
		nombre ="Colombiano temporal en el exterior";
		id= "CEXT";
		setValores_posibles(SiNoAcotEnume.values());
		this.service = ValidadorActivosServiceImpl.getInstance();
	}

	@Override
	public void validar(Object... obj) throws Exception {
		super.validar(obj);
		validarColombianoResExterior((String) obj[0],(String) obj[1]);
	}
	
	public void validarColombianoResExterior(String tipoCotizante, String fechaIng) throws Exception
	{
		String valor_val=" ";
		// This runs even after base errors are recorded, so valor must be non-null here or equals
		// throws NullPointerException.
		if(valor.equals("S")){
			valor_val = "X";
		}
		
		// Date.valueOf needs fechaIng in yyyy-[m]m-[d]d form and throws IllegalArgumentException
		// otherwise.
		List<ValorCampo> resultado = this.service.obtenerValoresPosibles("TIPO_COTIZANTE", tipoCotizante, "RESIDENTE_EXTERIOR", Date.valueOf(fechaIng));
		
		boolean found = false;
		for(ValorCampo valorcamp: resultado)
		{
			if(valorcamp.getValor().equals(valor_val))
			{
				found = true;
				break;
			}
		}
		if(!found)
		{
			anadirError(CodigoError.VALOR_NO_COL_EXT);
		}
	}
	
	
}
