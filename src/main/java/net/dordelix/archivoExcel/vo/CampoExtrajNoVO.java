/*
 * Validates the "foreign national not required to contribute to pension" flag as a mandatory
 * one-character yes/no value. After the base checks, it asks a service for the values allowed for
 * the contributor type in obj[0] on the date in obj[2]. An "S" is looked up as "X" and anything
 * else as a space, and VALOR_NO_VALIDO_EXTRANJERO is added when nothing matches. A value of "S"
 * also needs the document type in obj[1] to be CE, PA, CD, SC or PE; obj[3] only identifies the
 * employee in a date error.
 */
package net.dordelix.archivoExcel.vo;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.SiNoAcotEnume;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoExtrajNoVO extends CampoCargueEmpleadosVO {

	private ValidadorActivosService service;
	
	public CampoExtrajNoVO()
	{
		LONGITUD = 1;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		obligatorio = true;
		nombre = "Extranjero no obligado a cotizar pension";
		id = "EXNO";
		setValores_posibles(SiNoAcotEnume.values());
		this.service = ValidadorActivosServiceImpl.getInstance();
	}
	
	@Override
	public void validar(Object... obj) throws Exception {
		super.validar(obj);
		this.validarExtranjeroNoObligado((String) obj[0], (String) obj[2], (String) obj[3]);
		this.validarTipoDoc((String) obj[1]);
	}
	
	/**
	 * Returns true when fecha parses with formato; a ParseException becomes a RuntimeException
	 * naming the date and employee number, so a bad date ends validation with an exception instead
	 * of a false result.
	 */
	public static boolean convertStringToSqlDateSegunFormato(String fecha, String formato, String numero) {
		boolean correcto = false;
        try 
        {
            SimpleDateFormat formatoFecha = new SimpleDateFormat(formato);
            formatoFecha.parse(fecha);
            correcto = true;
            
        } catch (ParseException e) {
            throw new RuntimeException("Formato invalido para la fecha dada: [" + fecha +"] para el empleado [" + numero+"]");
        }
        return correcto;
	}
	
	public void validarExtranjeroNoObligado(String tipoCotizante, String fecha, String numero ) throws Exception
	{	
		boolean found = false;
		String valor_val=" ";
		if(this.valor.equals("S"))
		{
			valor_val="X";
		}

			
		if(!fecha.equals("") && !convertStringToSqlDateSegunFormato(fecha,"yyyy-MM-dd",numero)){
			return;
		}
		// An empty date skips the service lookup and counts as no match, so the error is always
		// added in that case.
		if(fecha.equals(null) || fecha.equals("")){
			found=false;
		}else{
			List<ValorCampo> resultado = this.service.obtenerValoresPosibles("TIPO_COTIZANTE", tipoCotizante, "EXTRANJERO_NO_PENSION",Date.valueOf(fecha));
			
			for(ValorCampo valorcamp: resultado)
			{
				if(valorcamp.getValor().equals(valor_val))
				{
					found = true;
					break;
				}
			}
		}
		if(!found)
		{
			anadirError(CodigoError.VALOR_NO_VALIDO_EXTRANJERO);
		}
	}

	public void validarTipoDoc(String tipodoc )
	{
		if(this.valor.equals("S"))
		{
			if(!tipodoc.equals("CE") && !tipodoc.equals("PA") && !tipodoc.equals("CD") && !tipodoc.equals("SC") && !tipodoc.equals("PE"))
			{
				this.anadirError(CodigoError.VALOR_TIPO_DOC_EXTRA_NO);
			}
		}
	}
}
