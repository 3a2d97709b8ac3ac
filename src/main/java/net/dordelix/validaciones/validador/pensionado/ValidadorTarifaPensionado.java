/*
 * Checks the contribution rates declared on a pensioner's type-2 record line against the rates
 * allowed for pension, health, family compensation fund (CCF) and the solidarity fund (FSP). Each
 * mismatch is recorded on the Pensionado through registrarErrores, together with the expected
 * value or values. Pension and health rates come from TarifasResolver, keyed by the period on the
 * type-1 header line. They are only checked against that list when ValidadorTipoPensionSubsistema
 * says the pensioner contributes; otherwise any rate above zero is reported. The optional and
 * planilla L variants use flags on the line to pick between the full check and the zero-rate
 * check.
 */
package net.dordelix.validaciones.validador.pensionado;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.dordelix.pila.nucleo.PilaContext;
import net.dordelix.pila.nucleo.Subsistema;
import net.dordelix.pila.nucleo.tarifas.TarifaVarEnum;
import net.dordelix.pila.nucleo.tarifas.TarifasArgsBuilder;
import net.dordelix.pila.nucleo.tarifas.TarifasResolver;
import net.dordelix.pila.nucleo.utils.CommonsConversionMapping;
import net.dordelix.pila.nucleo.utils.DataTypeConverter;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * 
 * Clase <code>ValidadorTarifaPensionado</code> Tiene como objetivo validar las
 * diferentes tarifas para los pensionados
 * 
 */
public class ValidadorTarifaPensionado {

	/**
	 * The pensioner either contributes (the declared AFP rate must be one of the resolved rates
	 * for the pension period) or does not (any positive AFP rate is an error).
	 */
	public void pension(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Se valida si existe aporte a pension
			if (ValidadorTipoPensionSubsistema.pensionadoAportaPension(pPensionado, TipoValidacion.TARIFA)) {
				YearMonth periodoPension = encabezado.getPeriodoPension();

				Map<TarifaVarEnum, Object> mapaTarifaArgs = new TarifasArgsBuilder(PilaContext.PENSIONADOS,
						Subsistema.PENSION).putArgument(TarifaVarEnum.PERIODO, periodoPension).build();

				List<Float> tarifasResueltas = TarifasResolver.resolve(mapaTarifaArgs);

				// The declared rate is a double but the resolved list holds Float, so it is
				// narrowed to float first. A boxed Double never equals a Float, so contains would
				// otherwise always fail.
				if (!tarifasResueltas.contains(Double.valueOf(linea.getTarifaAfp()).floatValue())) {

					// The expected rates are joined with commas, so a list of 0.12f and 0.16f
					// appears in the message as "0.12,0.16".
					pPensionado.registrarErrores(CodigoError.TARIFA_PENSION_16, "13-40", linea.getTarifaAfp() + "",
							linea, tarifasResueltas.stream().map(Object::toString).collect(Collectors.joining(",")));
				}
			} else {
				if (linea.getTarifaAfp() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_TARIFA_CERO, "Pension", "13-40",
							linea.getTarifaAfp() + "", linea, Constantes.TARIFA_CERO.toString());
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Same flow as pension, but the health rate also depends on the pensioner type, the EPS code
	 * and whether the pensioner lives abroad.
	 */
	public void salud(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Se valida si existe aporte de SSS
			if (ValidadorTipoPensionSubsistema.pensionadoAportaSalud(pPensionado, TipoValidacion.TARIFA)) {
				YearMonth periodoSalud = encabezado.getPeriodoSalud();

				// The foreign flag is converted to a Character with the CHARACTER_X_EMPTY mapping
				// before being passed as the EXTRANJERO argument to the resolver.
				Map<TarifaVarEnum, Object> mapaTarifaArgs = new TarifasArgsBuilder(PilaContext.PENSIONADOS,
						Subsistema.SALUD).putArgument(TarifaVarEnum.PERIODO, periodoSalud)
								.putArgument(TarifaVarEnum.TIPO_PENSIONADO, linea.getTipoPensionado())
								.putArgument(TarifaVarEnum.CODIGO_ADIMINISTRADORA, linea.getEps())
								.putArgument(TarifaVarEnum.EXTRANJERO,
										DataTypeConverter.convert(linea.getPensionadoExterior(), Character.class,
												CommonsConversionMapping.CHARACTER_X_EMPTY))
								.build();

				List<Float> tarifasResueltas = TarifasResolver.resolve(mapaTarifaArgs);

				if (!tarifasResueltas.contains(Double.valueOf(linea.getTarifaEps()).floatValue())) {

					pPensionado.registrarErrores(CodigoError.TARIFA_SALUD_13, "13-48", linea.getTarifaEps() + "",
							linea, tarifasResueltas.stream().map(Object::toString).collect(Collectors.joining(",")));
				}
			} else {
				if (linea.getTarifaEps() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_TARIFA_CERO, "Salud", "13-48",
							linea.getTarifaEps() + "", linea, Constantes.TARIFA_CERO.toString());
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * The CCF rate is checked only when the line flags a CCF contribution, and must be in the
	 * fixed TARIFAS_CCF_PENSIONADO set. With no contribution nothing is checked here; cajasCero
	 * covers the zero case.
	 */
	public void cajas(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.isAportaCcf() && !Constantes.TARIFAS_CCF_PENSIONADO.contains(linea.getTarifaCCF())) {
				pPensionado.registrarErrores(CodigoError.TARIFA_CCF_NO_PERMITIDA, "13-51", linea.getTarifaCCF() + "",
						linea, Constantes.TARIFAS_CCF_PENSIONADO.stream().map(Object::toString)
								.collect(Collectors.joining(",")));
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * When the AFP flag is set, the full pension check runs. Otherwise a positive rate is reported
	 * as PEN_TARIFA_OPCIONAL rather than PEN_TARIFA_CERO.
	 */
	public void pensionOpcional(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.isAportaAFP()) {
				this.pension(pPensionado);
			} else {
				if (linea.getTarifaAfp() > 0)
					pPensionado.registrarErrores(CodigoError.PEN_TARIFA_OPCIONAL, "Pension", "13-40",
							linea.getTarifaAfp() + "", linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void pensionCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.getTarifaAfp() > 0) {
				pPensionado.registrarErrores(CodigoError.PEN_TARIFA_CERO, "Pension", "13-40", linea.getTarifaAfp() + "",
						linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarTarifaFSP(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			double tarifaValida;
			// The minimum wage is read from the configuration key "salarioMinimo" followed by the
			// pension period's year. A missing key reaches parseLong as null and throws
			// NumberFormatException, which propagates to the caller.
			long slmv = Long.parseLong(ConfiguracionesHelper.getMapaParametros().get(
					"salarioMinimo" + pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear()));
			tarifaValida = 0.01;
			// The threshold is strictly above 20 minimum wages. With slmv 1000000, a mesada of
			// 20000001 requires 0.02, while exactly 20000000 stays at 0.01.
			if (linea.getMesadaPensional() > 20 * slmv) {
				tarifaValida = 0.02;
			}

			// The comparison uses exact double equality, so the declared rate must parse to the
			// same double as the literal 0.01 or 0.02.
			if (tarifaValida != linea.getTarifaFSP()) {
				pPensionado.registrarErrores(CodigoError.PEN_TARIFA_FSP_1, "13-62",
						linea.getTarifaFSP() + "", linea, tarifaValida + "");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * The CCF rate must be zero, whatever the line's CCF flag.
	 */
	public void cajasCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.getTarifaCCF() > 0) {

				pPensionado.registrarErrores(CodigoError.TARIFA_CCF_2, "13-51", linea.getTarifaCCF() + "", linea,
						Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * The health rate must be zero; a positive value is reported with PEN_TARIFA_SALUD.
	 */
	public void saludCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.getTarifaEps() > 0) {
				pPensionado.registrarErrores(CodigoError.PEN_TARIFA_SALUD, "13-48", linea.getTarifaEps() + "", linea,
						Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Mirrors pensionOpcional for health: the EPS flag decides between the full salud check and
	 * requiring a zero rate.
	 */
	public void saludOpcional(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if (linea.isAportaEps()) {
				this.salud(pPensionado);
			} else {
				if (linea.getTarifaEps() > 0)
					pPensionado.registrarErrores(CodigoError.PEN_TARIFA_OPCIONAL, "Salud", "13-48",
							linea.getTarifaEps() + "", linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void pensionPlanillaL(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// A line flagged as FSP-only must carry a zero pension rate, even when the AFP flag is
			// also set.
			if (linea.isAportaAFP() && !linea.isSoloFsp()) {
				this.pension(pPensionado);
			} else {
				if (linea.getTarifaAfp() > 0)
					pPensionado.registrarErrores(CodigoError.PEN_TARIFA_OPCIONAL, "Pension", "13-40",
							linea.getTarifaAfp() + "", linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

}
