package net.dordelix.archivoExcel.vo;

import com.jtccia.util.FechasUtil;
import com.jtccia.util.NumerosUtils;

import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase VO para representar el campo de fecha de ingreso para empleados.
 */
public class CampoFechaIngresoVO extends CampoCargueEmpleadosVO {

	/**
	 * The pattern checks only the shape: a four-digit year, then month and day as two digits,
	 * separated by dashes. A value like 2023-19-39 still matches it.
	 */
	private final static String EXPRESION_REGULAR_FECHA = "^[0-9]{4}-[01][0-9]-[0-3][0-9]$";

	private ValidadorActivosService service;

	
	public CampoFechaIngresoVO() {
		LONGITUD = 10;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "Fecha Ingreso";
		id = "FING";
		// The service instance is fetched once per field object and reused by each validar call
		// for the allowed-values lookup.
		service = ValidadorActivosServiceImpl.getInstance();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoCargueEmpleadosVO#validar()
	 */
	@Override
	public void validar(Object... obj) throws Exception {
		// The positions in obj are: [0] tipo cotizante, [1] tipo aportante, [2] month and [3] year
		// of the period. Each check records its errors and none of them stops the ones after it.
		validarLongitud();
		validarValoresPosibles();
		validarFormatoFecha();
		// Se valida la fecha contra el mes y el año del periodo
		validarFechaPeriodo((String) obj[2],(String) obj[3]);
		// The service lookup and the date conversion run only when no error has been recorded so
		// far.
		if (getErrores().isEmpty()) {
			// Se valida el tipo de cotizante contra el tipo de aportante y la fecha
			validarTipoCotizanteFechaDeingreso((String) obj[0],(String) obj[1]);
		}
	}

	public void validarFormatoFecha(){
		if (valor != null && !valor.matches(EXPRESION_REGULAR_FECHA)) {
			anadirError(CodigoError.VALOR_FECHA_NO_VALIDO);
		}
	}

	/**
	 * Mensaje estandar de error de las validaciones de tipo de
	 * cotizante y fecha de ingreso
	 * 
	 */
	private void validarTipoCotizanteFechaDeingreso(String tipoCotizante,String tipoAportante) throws ValidadorException {
		// This asks the service for the tipo cotizante codes that are allowed for this aportante
		// on the ingreso date.
		List<ValorCampo> resultado = service.obtenerValoresPosibles("TIPO_APORTANTE", tipoAportante,"TIPO_COTIZANTE", FechasUtil.convertStringToDate(valor));
		boolean encontrado = false;
		for (ValorCampo valorcamp : resultado) {
			// The cotizante code goes through NumerosUtils.zeroBased before the match. An empty
			// result list always ends in FECHA_TIPO_COTIZANTE.
			if (valorcamp.getValor().equals(NumerosUtils.zeroBased(tipoCotizante))) {
				encontrado = true;
				break;
			}
		}
		if (!encontrado) {
			anadirError(CodigoError.FECHA_TIPO_COTIZANTE);
		}
	}

	private void validarFechaPeriodo(String mes, String anio){
		String[] fechaspli = valor == null ? new String[0] : valor.split("-");
		if (fechaspli.length < 2) {
			return;
		}
		// This is a plain string comparison. "2024-03-15" matches only mes "03" and anio "2024",
		// so mes "3" fails.
		if (!fechaspli[0].equals(anio) || !fechaspli[1].equals(mes)) {
			anadirError(CodigoError.FECHA_PERIODO);
		}
	}

}
