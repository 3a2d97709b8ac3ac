package net.dordelix.validaciones.validador.pensionado;

import com.jtccia.aportes.Calculador;
import com.jtccia.util.ParametrosInterssi;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;

public class ValidadorIBCPensionado {

	/**
	 * Valida si el IBC está bien calculado.
	 * 
	 * @param pPensionado El pensionado a validar
	 * @throws Exception En caso que ocurra un problema durante la ejecución.
	 */
	public void validarIBC(final Pensionado pPensionado) throws Exception {
		try {
			final LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			final LineaRegistroTipo1Pensionado encabezado = pPensionado
					.getLineaTipoRegistro1();

			// The minimum wage is looked up by year, e.g. period year 2020 uses the key
			// "salarioMinimo2020". A missing key records SALARIO_NO_ENCONTRADO and stops. A
			// non-numeric value makes parseLong throw.
			final String lSalario = ParametrosInterssi.getMapaParametros().get("salarioMinimo"+encabezado.getPeriodoPension().getYear());
			if (lSalario == null) {
				pPensionado.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,""+pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear(),linea);
				return;
			}
			final long salarioMinimo = Long.parseLong(lSalario);
			final int dias = obtenerDias(encabezado,linea);
			// When the line is flagged as sus, this returns true and the calculation is skipped. A
			// zero value on any other line is recorded as an error, but false is returned, so the
			// expected value is still computed and compared.
			if(validarSiPuedeSerCero(pPensionado,linea.getIbc(),"13-39")){
				return;
			}
			final long ibcEsperado = Calculador.calcularIBCPensionado(salarioMinimo, linea.getIbc(), dias, linea.getTipoPensionado(), linea.getTipoPension(),validarTopeMinimo(pPensionado), false);
			// A reported value above the expected one gives code 5, a lower one gives code 2, and
			// only an exact match passes.
			if(ibcEsperado < linea.getIbc()){
				pPensionado.registrarErrores(CodigoError.PEN_IBC_5, "13-39", pPensionado.getLineaTipoRegistro2().getIbc()+"", linea, ibcEsperado+"");
				return;
			}else if(ibcEsperado == linea.getIbc()){
				return;
			}
			pPensionado.registrarErrores(CodigoError.PEN_IBC_2,"13-39", pPensionado.getLineaTipoRegistro2().getIbc()+"", linea, ibcEsperado+"");
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Valida si la mesada pensional está bien calculada.
	 * 
	 * @param pPensionado El pensionado a validar
	 * @throws Exception En caso que ocurra un problema durante la ejecución.
	 */
	public void validarMesadaPensional(final Pensionado pPensionado) throws Exception {
		try {
			final LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			final LineaRegistroTipo1Pensionado encabezado = pPensionado
					.getLineaTipoRegistro1();

			final String lSalario = ParametrosInterssi.getMapaParametros().get("salarioMinimo"+encabezado.getPeriodoPension().getYear());
			if (lSalario == null) {
				pPensionado.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,""+pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear(),linea);
				return;
			}
			final long salarioMinimo = Long.parseLong(lSalario);
			final int dias = obtenerDias(encabezado,linea);
			if(validarSiPuedeSerCero(pPensionado,linea.getMesadaPensional(),"13-58")){
				return;
			}
			// Same calculation as validarIBC, but the last argument is true for the pension
			// payment.
			final long ibcEsperado = Calculador.calcularIBCPensionado(salarioMinimo, linea.getMesadaPensional(), dias, linea.getTipoPensionado(), linea.getTipoPension(),validarTopeMinimo(pPensionado), true);
			if(ibcEsperado < linea.getMesadaPensional()){
				pPensionado.registrarErrores(CodigoError.PEN_MESADA_PENSIONAL_5, "13-58", pPensionado.getLineaTipoRegistro2().getMesadaPensional()+"", linea, ibcEsperado+"");
				return;
			}else if(ibcEsperado == linea.getMesadaPensional()){
				return;
			}
			pPensionado.registrarErrores(CodigoError.PEN_MESADA_PENSIONAL_2,"13-58", pPensionado.getLineaTipoRegistro2().getMesadaPensional()+"", linea, ibcEsperado+"");
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Obtener días según el tipo de archivo.
	 * 
	 * @param pEncabezado Encabezado del pensionado para saber que tipo de archivo es.
	 * @param pDetalle Detalle del pensionado.
	 * @return Los días que aplican al tipo de archivo.
	 */
	private int obtenerDias(LineaRegistroTipo1Pensionado pEncabezado, LineaRegistroTipo2Pensionado pDetalle) {
		// The EPS days apply when the file type is null or is not one of the listed types.
		int dias = pDetalle.getDiasEps();
		if (pEncabezado.getTipoArchivo() != null){
				switch (pEncabezado.getTipoArchivo()) {
					case PEN_PENSION:
						dias = pDetalle.getDiasAfp();
						break;
					case PEN_CAJAS:
						dias = pDetalle.getDiasCcf();
						break;
					case PEN_FSP:
						dias = pDetalle.getDiasFsp();
						break;
					default:
						dias = pDetalle.getDiasEps();
						break;
				}
		}
		return dias;
	}

	/**
	 * Valida si el IBC está en cero
	 * @param pPensionado El pensionado a validar
	 * @throws Exception En caso que ocurra un problema durante la ejecución.
	 */
	public void ibcCero(final Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// Only positive values are flagged. A negative value passes here.
			if (linea.getIbc() > 0) {
				pPensionado.registrarErrores(CodigoError.PEN_IBC_3, "13-39", pPensionado.getLineaTipoRegistro2().getIbc()+"", linea, Constantes.IBC_CERO+"");
			}
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Valida si la mesada pensional está en cero
	 * @param pPensionado El pensionado a validar
	 * @throws Exception En caso que ocurra un problema durante la ejecución.
	 */
	public void mesadaCero(final Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.getMesadaPensional() > 0) {
				pPensionado.registrarErrores(CodigoError.PEN_MESADA_PENSIONAL_3, "13-58", pPensionado.getLineaTipoRegistro2().getMesadaPensional()+"", linea, Constantes.IBC_CERO+"");
			}
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Valida si al pensionado se le debe tener encuenta validación de tope minimo.
	 * 
	 * @param pPensionado El pensionado a validar
	 * @return Si aplica la validación de tope mínimo.
	 */
	private boolean validarTopeMinimo(Pensionado pPensionado) {
		// The minimum cap applies only when the planilla type is present, is not "L", and the
		// pension is not shared.
		if(pPensionado.getLineaTipoRegistro1().getTipoPlanilla() != null && !pPensionado.getLineaTipoRegistro1().getTipoPlanilla().equals("L") && !pPensionado.getLineaTipoRegistro2().isPensionCompartida()){
			return true;
		}
		return false;
	}
	
	/**
	 * Valida en caso que el ibc o la mesada pensional estén en cero si puede ser así.
	 * @param pPensionado El pensionado a validar
	 * @param pValor El valor a validar.
	 * @param pCampo El campo que se está validando.
	 * @return Si puede ser cero.
	 */
	private boolean validarSiPuedeSerCero(Pensionado pPensionado, long pValor, String pCampo) {
		// Returns true only when the line is sus. A sus line with a value above zero records a
		// code 6 error with "0" as the expected value.
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		boolean puedeSerCero = false;
		if(linea.isSus()){
			if(pValor > 0){
				// Any field other than "13-39" gets the mesada code, so callers must pass exactly
				// "13-39" or "13-58".
				CodigoError codigo = pCampo.equals("13-39") ? CodigoError.PEN_IBC_6 : CodigoError.PEN_MESADA_PENSIONAL_6;
				pPensionado.registrarErrores(codigo, pCampo, pValor+"", linea, "0" );
			}
			puedeSerCero = true;
		}else if(pValor == 0){
			CodigoError codigo = pCampo.equals("13-39") ? CodigoError.PEN_IBC_4 : CodigoError.PEN_MESADA_PENSIONAL_4;
			pPensionado.registrarErrores(codigo, pCampo, pValor+"", linea);
		}
		return puedeSerCero;
	}
}
