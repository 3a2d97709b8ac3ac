package net.dordelix.archivoExcel.vo;

import com.jtccia.validadores.ValidadorIndicadorTarifaEspecial;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoIndicadorPagoVO extends CampoCargueEmpleadosVO {

	public CampoIndicadorPagoVO() {
		LONGITUD = 1;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "Indicador Tarifa Especial Pensiones";
		id = "ITPE";
		obligatorio = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.dordelix.archivoExcel.vo.CampoCargueEmpleadosVO#validar()
	 */
	@Override
	public void validar(Object... obj) throws Exception {

		List<Integer> ltsIndicadoresValidos = new ArrayList<Integer>();

		/* Variables requeridas para validar el indicador del cotizante */
		YearMonth periodoPension = YearMonth.of(Integer.parseInt((String) obj[0]), Integer.parseInt((String) obj[1]));
		Integer tipoCotizante = Integer.parseInt((String) obj[2]);
		Integer subTipoCotizante = null;
		try {
			subTipoCotizante = Integer.parseInt((String) obj[3]);
		} catch (NumberFormatException nfe) {
			// Un subtipo vacío o no numérico queda null, como en EmpleadoCargueVO; SUCOT informa su error.
		}

		/* Consultar la lista de indicadores permitidios por tipo de cotizante */
		ltsIndicadoresValidos = ValidadorIndicadorTarifaEspecial.validarIndicadorCotizante(periodoPension,
				tipoCotizante, subTipoCotizante);

		// A blank value is rewritten to "0" and accepted without the list lookup or the inherited
		// checks.
		if (valor.trim().equals("")) {
			valor = "0";
			return;
		} else if (!valor.matches(EXPRESION_REGULAR_NUMEROS) || !ltsIndicadoresValidos.contains(Integer.parseInt(valor))) {
			anadirError(CodigoError.CAMPO_INDICADOR_INVALIDO_CARGUE_MASIVO);
			return;
		}

		// Validaciones dentro de super
		super.validar(obj);
	}
}
