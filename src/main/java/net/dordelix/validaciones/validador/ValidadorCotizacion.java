/*
 * Checks the contribution amounts on a cotizante's type-2 detail line against values computed from
 * tarifas, IBCs, days and the year's minimum wage, one subsystem at a time: pension, health,
 * risks, CCF, SENA, ICBF, ESAP, MEN and the two FSP funds. Each public method reads the detail
 * line and the type-1 header through the Cotizante and records every finding with registrarErrores
 * instead of returning it, so one run can collect several errors on the same Cotizante. The
 * methods come in families: the ...EnCero methods demand zero, the ...Opcional methods pick
 * between a full check and a zero check, and the ...PlanillaU and ...PlanillaN methods route to
 * these by planilla type, the N ones also comparing corrected (C) totals with original (A) totals.
 * Minimum wages come from the ConfiguracionesHelper parameter map under "salarioMinimo" plus a
 * year, and the Excel initial-load branches of the N methods write computed amounts into the line
 * and the C totals before any check reads them.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.aportes.Calculador;
import com.jtccia.aportes.Subsistema;
import com.jtccia.util.ParametrosInterssi;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * <b>Descripcion:</b> Clase validadora de todos los tipos de cotizantes<br>
 * <b>Caso de Uso:</b> VAlidacion cotizantes<br>
 */
public class ValidadorCotizacion {
  /**
   * Se encarga de validar los pagos deben de ser cero (0) para saludEnCero El
   * código de error es 08
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void saludEnCero(Cotizante pCotizante) throws Exception {

    LineaRegistroTipo2 linea = null;
    try {

      linea = pCotizante.getLineaTipoRegistro2();
      // The expected value is fixed at 0, so any non-zero EPS cotización, positive or negative,
      // registers COTIZACION_SALUD_8 against field 2-55 with "0" shown as the expected amount.
      if (pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps() != 0) {
        pCotizante.registrarErrores(CodigoError.COTIZACION_SALUD_8, "2-55",
            pCotizante.getLineaTipoRegistro2()
                .getCotizacionObligatoriaEps() + "",
            linea, "0");

      }
    }
    catch (Exception e) {
      // The exception is rethrown unchanged, and every caller in this class only rethrows as well,
      // so any failure, such as a missing line, ends the whole chain of checks for this cotizante.
      throw e;
    }
  }

  /**
   * Se encarga de validar pension el código de error es 04
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void pension(Cotizante pCotizante) throws Exception {
    LineaRegistroTipo2 linea = null;
    String periodoPension = "";

    try {
      linea = pCotizante.getLineaTipoRegistro2();

      long cotRedondeada;
      Integer salarioMinimo;

      // The non-health period is expected as year-month text joined by "-", and only the year part
      // is used, so "2023-05" looks up the parameter key "salarioMinimo2023".
      if (pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud() != null) {
        periodoPension = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud()
            .split("-")[0];
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo" + periodoPension);
        // With no minimum wage configured for that year, the obligatory amount is not compared and
        // no error is raised, but the voluntary and total checks below still run.
        if (lSalario != null) {
          salarioMinimo = new Integer(lSalario);
          // The AFP amount is computed from salary, AFP days, tarifa and AFP IBC, and only element
          // 0 of the returned array is used as the expected value.
          cotRedondeada = Calculador.calcularCotizacion(
              salarioMinimo, linea.getSalarioBasico(),
              linea.getDiasAfp(),
              linea.getTarifaAfp() + "", Subsistema.AFP, linea.getIbcAfp(),
              linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];
          // The computed long is cast to int before the comparison, and on a mismatch the reported
          // amount and the computed amount are recorded as the actual and expected values.
          if (pCotizante.getLineaTipoRegistro2()
              .getCotizacionObligatoriaAfp() != (int) cotRedondeada) {
            pCotizante.registrarErrores(
                CodigoError.COTIZACION_PENSION_4, "2-47",
                pCotizante.getLineaTipoRegistro2()
                    .getCotizacionObligatoriaAfp() + "",
                linea, cotRedondeada + "");
          }
        }
        // Validacion aportes voluntarios y totales pension
        validaAporteVoluntario(pCotizante);
        // Both follow-up checks run whenever a period exists, so one call can register a wrong
        // obligatory amount, a voluntary-field error and a total mismatch for the same line.
        validaTotalPension(pCotizante);
      }
      else {
        // A null period cannot be split, so it is reported as PERIODO_PENSION_VACIO with an empty
        // field code, and nothing else about pension is checked.
        pCotizante.registrarErrores(CodigoError.PERIODO_PENSION_VACIO, "",
            linea);
      }
    }

    catch (Exception e) {

      throw e;

    }

  }

  /**
   * Validaciones en el subtipo cotizante
   * 
   * @param pCotizante
   * @throws Exception
   *           2-47 Aporte obligatorio al sistema general de pensiones AFP
   */

  public void pensionSubtipoCotizante(Cotizante pCotizante) throws Exception {
    LineaRegistroTipo2 linea = null;

    try {

      linea = pCotizante.getLineaTipoRegistro2();

      // Nothing is checked when the obligatory AFP amount is zero; only a non-zero amount can
      // raise an error in this method.
      if (pCotizante.getLineaTipoRegistro2()
          .getCotizacionObligatoriaAfp() != Constantes.CERO) {
        // Subtypes 3, 4 and 5 may carry an amount only when an AFP is named, so a null, empty or
        // "SINAFP" code registers APORTE_PENSION_14 with 0 as expected.
        if (pCotizante.getLineaTipoRegistro2()
            .isSubTipoCotizanteIncluido(3, 4, 5)) {

          if (pCotizante.getLineaTipoRegistro2().getAfp() == null
              || pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")
              || pCotizante.getLineaTipoRegistro2().getAfp().equals("")) {

            pCotizante.registrarErrores(CodigoError.APORTE_PENSION_14, "2-47",
                "",
                linea, Constantes.CERO.toString());
          }
        }
        else if (pCotizante.getLineaTipoRegistro2()
            .isExtranjeroNoObligadoCotizar()) {
          // Outside those subtypes, a line flagged as a foreigner not obliged to contribute must
          // report zero, so its non-zero amount is an error.
          pCotizante
              .registrarErrores(
                  CodigoError.APORTE_PENSION_14, "2-47", pCotizante
                      .getLineaTipoRegistro2()
                      .getCotizacionObligatoriaAfp() + "",
                  linea, Constantes.APORTE_CERO.toString());
        }
      }

    }
    catch (Exception e) {
      throw e;

    }
  }

  /**
   * Validaciones en el campo de riesgos
   * 
   * @param pCotizante
   * @throws Exception
   *           2-63 Aportantes a riesgos laborales ARP
   */
  public void riesgos(Cotizante pCotizante) throws Exception {

    String periodoPension = "";
    LineaRegistroTipo2 linea;
    try {
      linea = pCotizante.getLineaTipoRegistro2();

      long cotRedondeada;
      Integer salarioMinimo;
      // Here the null-period case is tested first; the error is recorded and the method ends
      // without computing anything.
      if (pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud() == null) {
        pCotizante.registrarErrores(CodigoError.PERIODO_PENSION_VACIO, "",
            linea);
      }
      else {
        periodoPension = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud()
            .split("-")[0];
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo" + periodoPension);
        // A missing minimum wage for the year ends the method with no error, so no risk amount is
        // validated for that line.
        if (lSalario == null) {
          return;
        }
        else {
          /**
           * valida si debe aportar
           */
          if (!ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {
            // For a cotizante that does not contribute to risks, only a positive amount is
            // reported, and the return keeps the computed comparison below from running.
            if (linea.getCotizacionObligatoriaArp() > Constantes.CERO) {
              pCotizante.registrarErrores(CodigoError.COTIZACION_RIESGOS_10,
                  "2-63", pCotizante.getLineaTipoRegistro2()
                      .getCotizacionObligatoriaArp() + "",
                  linea, Constantes.CERO.toString());
            }
            return;
          }
        }

        // new Integer throws NumberFormatException if the configured value is not an integer, and
        // the exception propagates to the caller.
        salarioMinimo = new Integer(lSalario);

        // Computed from ARL days, tarifa and IBC; only element 0 of the array is used, and it is
        // compared after an int cast.
        cotRedondeada = Calculador.calcularCotizacion(salarioMinimo,
            linea.getSalarioBasico(), linea.getDiasArp(),
            linea.getTarifaArp() + "", Subsistema.ARP, linea.getIbcArp(),
            linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

        // A novelty that affects the ARL contribution requires zero for dependents; independents
        // skip this rule, and since the comparison below is also skipped while that novelty is
        // present, an independent with it gets no amount check.
        if (linea.novedadAfectaAporteARL()
            && linea.getCotizacionObligatoriaArp() > Constantes.CERO
            && !ValidadorCotizanteSubsistema
                .cotizantesIndependientes(linea.getTipoCotizante())) {

          pCotizante.registrarErrores(CodigoError.COTIZACION_RIESGOS_16,
              "2-63", pCotizante.getLineaTipoRegistro2()
                  .getCotizacionObligatoriaArp() + "",
              linea, Constantes.CERO.toString());
          return;
        }
        // The exact comparison runs only without the ARL novelty; a computed 25,200 against a
        // reported 25,100 registers COTIZACION_RIESGOS_6 with 25200 as the expected value.
        if (pCotizante.getLineaTipoRegistro2()
            .getCotizacionObligatoriaArp() != (int) cotRedondeada
            && !pCotizante.getLineaTipoRegistro2()
                .novedadAfectaAporteARL()) {
          pCotizante.registrarErrores(CodigoError.COTIZACION_RIESGOS_6, "2-63",
              pCotizante.getLineaTipoRegistro2()
                  .getCotizacionObligatoriaArp() + "",
              linea, cotRedondeada + "");

        }
      }
    }
    catch (Exception e) {
      throw e;

    }
  }

  /**
   * Validaciones en el Campo de cotización Cajas
   * 
   * @param pCotizante
   * @throws Exception
   *           2-65 Aportantes al sistema de cajas de compensación familiar CCF
   */
  public void cajas(Cotizante pCotizante) throws Exception {

    LineaRegistroTipo2 linea;
    LineaRegistroTipo1 encabezado;

    try {
      Long cotRedondeada, cotSinRedondeo;
      Integer salarioMinimo;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();
      // Identifications in the noValidarTarifaCCF1 parameter list are spared only the zero-amount
      // check for the VAC X case below; the tarifa comparison still applies to them.
      boolean seEncuentraCostaAzul = ParametrosInterssi
          .seEncuentraValorEnListado("noValidarTarifaCCF1",
              encabezado.getRegistroAportante().getNumeroIdentificacion());

      if (pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud() != null) {

        String periodoPension = pCotizante.getLineaTipoRegistro1()
            .getPeriodoNoSalud()
            .split("-")[0];
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo" + periodoPension);

        // Identifications in the esNitExentoParafAusent list may keep a CCF amount even when the
        // line carries an absence novelty.
        boolean nitExentoParafiscales = ParametrosInterssi
            .seEncuentraValorEnListado("esNitExentoParafAusent",
                pCotizante.getLineaTipoRegistro1().getRegistroAportante()
                    .getNumeroIdentificacion());

        /**
         * Con novedad de ausentismo el aporte a CCF debe ser cero, salvo que el
         * NIT este exento
         */
        if (pCotizante.getLineaTipoRegistro2().tieneNovedadAusentismo()
            && !nitExentoParafiscales
            && pCotizante.getLineaTipoRegistro2()
                .getAporteCCF() != Constantes.CERO) {
          // This error ends the method, so a non-zero amount under an absence novelty is never
          // also compared with the computed value.
          pCotizante.registrarErrores(
              CodigoError.APORTE_CCF_PARAFISCALES_15, "CCF", "2-65",
              linea.getAporteCCF() + "", linea, Constantes.CERO.toString());
          return;

        }
        else if (linea.isVacX() && linea.getIbcCcf() > 0
            && pCotizante.getLineaTipoRegistro2().getAporteCCF() == Constantes.CERO
                .intValue()
            && !seEncuentraCostaAzul) {
          // A VAC X line with a positive CCF IBC must carry a CCF amount; a zero amount registers
          // APORTE_CCF_17 without an expected value and stops the remaining checks.
          pCotizante.registrarErrores(CodigoError.APORTE_CCF_17, "CCF", "2-65",
              linea.getAporteCCF() + "", linea);
          return;
        }

        // When the year's wage is missing, no amount comparison runs and no error is recorded; the
        // two novelty checks above do not need the wage and have already run.
        if (lSalario != null) {
          salarioMinimo = new Integer(lSalario);
          cotRedondeada = null;
          cotSinRedondeo = null;
          // This call passes an extra true flag before the subtipo; when the result has two
          // elements, the second is read as an unrounded amount that is accepted as an alternative
          // match.
          long[] cotizacion = Calculador.calcularCotizacion(salarioMinimo,
              linea.getSalarioBasico(),
              linea.getDiasCcf(), linea.getTarifaCCF() + "",
              Subsistema.PARAFISCALES,
              linea.getIbcCcf(), linea.getTipoCotizante(), false, true,
              linea.getSubTipoCotizante());

          // A one-element result leaves cotSinRedondeo null, and the test below then compares only
          // against the rounded value.
          if (cotizacion != null && cotizacion.length > 1) {
            cotRedondeada = cotizacion[0];
            cotSinRedondeo = cotizacion[1];
          }
          else if (cotizacion != null && cotizacion.length == 1) {
            cotRedondeada = cotizacion[0];
          }

          // The amount passes if it equals either value: with results 150,000 and 149,850, a
          // reported 149,850 passes, while 149,900 registers APORTE_CCF_7 with 150000 as expected.
          if (pCotizante.getLineaTipoRegistro2()
              .getAporteCCF() != cotRedondeada.intValue()
              && (cotSinRedondeo == null
                  || pCotizante.getLineaTipoRegistro2()
                      .getAporteCCF() != cotSinRedondeo.intValue())) {
            pCotizante.registrarErrores(CodigoError.APORTE_CCF_7, "2-65",
                String.valueOf(pCotizante
                    .getLineaTipoRegistro2().getAporteCCF()),
                linea, String.valueOf(cotRedondeada));

          }
        }
      }
      else {
        // As in pension, a header without a non-health period is reported once and nothing else
        // about CCF is checked.
        pCotizante.registrarErrores(CodigoError.PERIODO_PENSION_VACIO, "",
            linea);
      }
    }

    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Validaciones en el Campo de cotización Sena
   * 
   * @param pCotizante
   * @throws Exception
   *           2-67
   */
  public void senaEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Any SENA amount other than Constantes.APORTE_CERO registers APORTE_SENA_15 on field 2-67
      // with that constant as the expected value.
      if (linea.getAporteSENA() != Constantes.APORTE_CERO) {
        pCotizante.registrarErrores(CodigoError.APORTE_SENA_15, "2-67",
            linea.getAporteSENA() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Validaciones en el Campo de cotización Bienestar familiar ICBF
   * 
   * @param pCotizante
   * @throws Exception
   *           2-69
   */
  public void icbfEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Same zero rule as senaEnCero, applied to the ICBF field 2-69 with error APORTE_ICBF_13.
      if (linea.getAporteICBF() != Constantes.APORTE_CERO) {
        pCotizante.registrarErrores(CodigoError.APORTE_ICBF_13, "2-69",
            linea.getAporteICBF() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Validaciones en el Campo de cotización Esap
   * 
   * @param pCotizante
   * @throws Exception
   *           2-71
   */
  public void esapEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Same zero rule, applied to the ESAP field 2-71 with error APORTE_ESAP_12.
      if (linea.getAporteESAP() != Constantes.APORTE_CERO) {
        pCotizante.registrarErrores(CodigoError.APORTE_ESAP_12, "2-71",
            linea.getAporteESAP() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Validaciones en el Campo de cotización Ministerio
   * 
   * @param pCotizante
   * @throws Exception
   *           2-73
   */
  public void minEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Same zero rule, applied to the MEN field 2-73 with error APORTE_MINISTERIO_13.
      if (linea.getAporteMEN() != Constantes.APORTE_CERO) {
        pCotizante.registrarErrores(CodigoError.APORTE_MINISTERIO_13, "2-73",
            linea.getAporteMEN() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Se encarga de validar pension el código de error es 50
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void totalCotizacionpension(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea = pCotizante
          .getLineaTipoRegistro2();

      // The expected total is the obligatory amount plus both voluntary AFP amounts, added as
      // longs and boxed into a Long.
      Long totalCotizacionReportada = linea.getCotizacionObligatoriaAfp()
          + linea.getAporteVoluntarioAfiliadoAfp()
          + linea.getAporteVoluntarioAportanteAfp();
      // The sum is passed as text to obtenerValorCercano with 100 as the second argument, and
      // every comparison below uses that result, not the raw sum.
      totalCotizacionReportada = Calculador
          .obtenerValorCercano(String.valueOf(totalCotizacionReportada), 100);

      // Without an AFP code, any positive total is an error; this check does not return, so the
      // mismatch check below can add a second error for the same line.
      if ((linea.getAfp() == null || linea.getAfp().equals("")
          || linea.getAfp().equals("SINAFP"))
          && totalCotizacionReportada > 0) {
        pCotizante.registrarErrores(CodigoError.TOTAL_COTIZACION_PENSION,
            "2-50", totalCotizacionReportada + "", linea,
            Constantes.APORTE_CERO.toString());
      }

      // How a mismatch is reported depends on the header's planilla type: U reports it only when
      // the header requests tarifa validation, N hands the line to pensionPlanillaN, and every
      // other type reports TOTAL_PENSION_2.
      if (totalCotizacionReportada
          .longValue() != linea.getTotalCotizacionAFP()) {

        if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla()
            .equals("U")) {

          if (pCotizante.getLineaTipoRegistro1()
              .isValidaCotizancionTarifas()) {

            pCotizante.registrarErrores(CodigoError.TOTAL_PENSION_2, "2-50",
                pCotizante.getLineaTipoRegistro2()
                    .getTotalCotizacionAFP() + "",
                linea, totalCotizacionReportada.toString());
          }
        }
        else if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla()
            .equals("N")) {
          /* Aporta Pension */
          pensionPlanillaN(pCotizante);
        }
        else {
          pCotizante.registrarErrores(CodigoError.TOTAL_PENSION_2, "2-50",
              pCotizante.getLineaTipoRegistro2()
                  .getTotalCotizacionAFP() + "",
              linea, totalCotizacionReportada.toString());
        }
      }

    }
    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Se encarga de validar pension el código de error es 48
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void aporteVoluntarioCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea = pCotizante
          .getLineaTipoRegistro2();

      // Only the affiliate's voluntary field 2-48 is checked here; the aportante's voluntary
      // amount is handled by cotizacionVoluntarioCero.
      if (linea.getAporteVoluntarioAfiliadoAfp() != Constantes.APORTE_CERO) {

        pCotizante.registrarErrores(CodigoError.APORTE_VOL_APORTANTE_4, "2-48",
            linea.getAporteVoluntarioAfiliadoAfp() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Se encarga de validar pension el código de error es 49
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void cotizacionVoluntarioCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea = pCotizante
          .getLineaTipoRegistro2();

      // Lines whose AFP code is "25-14" may keep a voluntary aportante amount here, while
      // validaAporteVoluntario reports the same case as COTIZACION_VOLUNTARIO_2; the AFP code must
      // be non-null because equals is called on it directly.
      if (linea.getAporteVoluntarioAportanteAfp() != Constantes.APORTE_CERO
          && !linea.getAfp().equals("25-14")) {

        pCotizante.registrarErrores(CodigoError.COTIZACION_VOLUNTARIO, "2-49",
            linea.getAporteVoluntarioAportanteAfp() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Se encarga de validar pension el código de error es 51
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void totalCotizacionpension51(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea = pCotizante
          .getLineaTipoRegistro2();

      // The total must equal the obligatory amount alone, with no voluntary amounts added and no
      // obtenerValorCercano step; a difference registers TOTAL_PENSION_3 on field 2-50.
      if (pCotizante.getLineaTipoRegistro2()
          .getTotalCotizacionAFP() != pCotizante.getLineaTipoRegistro2()
              .getCotizacionObligatoriaAfp()) {
        pCotizante.registrarErrores(CodigoError.TOTAL_PENSION_3, "2-50",
            pCotizante.getLineaTipoRegistro2().getTotalCotizacionAFP()
                + "",
            linea, pCotizante.getLineaTipoRegistro2()
                .getCotizacionObligatoriaAfp() + "");

      }

    }
    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Se encarga de validar salud el código de error es 04
   * 
   * @param pCotizante
   *          Cotizante
   */
  public void salud(Cotizante pCotizante) throws Exception {

    String periodoPension = "";
    try {

      LineaRegistroTipo2 linea = pCotizante
          .getLineaTipoRegistro2();
      // The period is split without a null check, so a header without a non-health period throws
      // here; the year selects the minimum wage as in pension.
      periodoPension = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud()
          .split("-")[0];
      String lSalario = ConfiguracionesHelper.getMapaParametros()
          .get("salarioMinimo" + periodoPension);

      long cotRedondeada;
      Integer salarioMinimo;
      if (lSalario != null) {
        salarioMinimo = new Integer(lSalario);
        // The EPS amount is computed from salary, EPS days, tarifa and EPS IBC, and only element 0
        // is compared with the reported amount after an int cast.
        cotRedondeada = Calculador.calcularCotizacion(
            salarioMinimo, linea.getSalarioBasico(),
            linea.getDiasEps(),
            linea.getTarifaEps() + "", Subsistema.EPS, linea.getIbcEps(),
            linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

        if (pCotizante.getLineaTipoRegistro2()
            .getCotizacionObligatoriaEps() != (int) cotRedondeada) {

          pCotizante.registrarErrores(CodigoError.COTIZACION_SALUD_4, "2-55",
              pCotizante.getLineaTipoRegistro2()
                  .getCotizacionObligatoriaEps() + "",
              linea, cotRedondeada + "");

        }
      }
      else {
        // A missing wage is reported as SALARIO_NO_ENCONTRADO with the header's year, whereas
        // pension and riesgos skip the comparison without any error.
        pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,
            pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud() + "",
            linea);

      }

    }
    catch (Exception e) {

      throw e;

    }
  }

  /**
   * Validaciones en el Campo de cotización Cajas
   * 
   * @param pCotizante
   * @throws Exception
   *           2-65 Aportantes al sistema de cajas de compensación familiar CCF
   */
  public void cajasEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Reports a non-zero amount as APORTE_CCF_10, while cajasEnCeroOpcional reports the same
      // situation as APORTE_CCF_11.
      if (pCotizante.getLineaTipoRegistro2()
          .getAporteCCF() != Constantes.APORTE_CERO) {
        pCotizante.registrarErrores(CodigoError.APORTE_CCF_10, "2-65",
            pCotizante.getLineaTipoRegistro2().getAporteCCF() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Validaciones en el Campo de cotización Riesgos
   * 
   * @param pCotizante
   * @throws Exception
   *           2-63
   */
  public void riesgosEnCero(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 lineaUno;
      linea = pCotizante.getLineaTipoRegistro2();
      lineaUno = pCotizante.getLineaTipoRegistro1();
      /**
       * verifica cotizante indepndiente
       */
      if (ValidadorCotizanteSubsistema.cotizanteIndAporteArl(
          linea.getTipoCotizante(), lineaUno.getPeriodoNoSalud(),
          linea.getCodigoARLResolucion2087())) {
        // Independents allowed to contribute to ARL, judged from tipo, period and the
        // getCodigoARLResolucion2087 value, go to riesgoOpcional, which may run the full
        // computation instead of requiring zero.
        riesgoOpcional(pCotizante);
      }
      else

      if (linea.getCotizacionObligatoriaArp() != Constantes.APORTE_CERO) {
        // Every other cotizante reaching this method must report a zero ARL amount, reported as
        // COTIZACION_RIESGOS_12.
        pCotizante.registrarErrores(CodigoError.COTIZACION_RIESGOS_12, "2-63",
            linea.getCotizacionObligatoriaArp() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * permite validar si el cotizante tiene pension no obligatoria
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void pensionNoObligatoria(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      // A named AFP (not null, not empty and not "SINAFP") triggers the full pension check, and
      // without one the obligatory amount must be zero.
      if (linea.getAfp() != null
          && !linea.getAfp().equals("SINAFP")
          && !linea.getAfp().equals("")) {
        this.pension(pCotizante);
      }
      else

      if (linea.getCotizacionObligatoriaAfp() != Constantes.CERO) {
        pCotizante
            .registrarErrores(
                CodigoError.COTIZACION_PENSION_8, "2-47", linea
                    .getCotizacionObligatoriaAfp() + "",
                linea, Constantes.CERO.toString());
      }
    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * valida si el tipo de cotizante realiza aportes a arl con exito opcional
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void riesgoOpcional(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();

      // A non-zero tarifa and non-zero ARL days are both needed to run riesgos; if either is zero,
      // the amount must be zero and any other value registers COTIZACION_RIESGOS_14.
      if (linea.getTarifaArp() != Constantes.TARIFA_CERO
          && linea.getDiasArp() != Constantes.CERO) {

        this.riesgos(pCotizante);
      }
      else

      if (pCotizante.getLineaTipoRegistro2()
          .getCotizacionObligatoriaArp() != Constantes.CERO) {
        pCotizante.registrarErrores(
            CodigoError.COTIZACION_RIESGOS_14, "2-63", pCotizante
                .getLineaTipoRegistro2()
                .getCotizacionObligatoriaArp() + "",
            linea, Constantes.CERO.toString());
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * valida si el tipo de cotizante realiza aportes a saluds con exito
   * oblicatoria
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void saludEnCeroOpcional(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();

      // A named EPS (not null, not empty and not "SINEPS") runs the full salud computation, and
      // without one the EPS amount must be zero, reported as COTIZACION_SALUD_9.
      if (pCotizante.getLineaTipoRegistro2().getEps() != null
          && !pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
          && !pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
        this.salud(pCotizante);

      }
      else

      if (pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps() != 0) {
        pCotizante.registrarErrores(
            CodigoError.COTIZACION_SALUD_9, "2-55", pCotizante
                .getLineaTipoRegistro2()
                .getCotizacionObligatoriaEps() + "",
            linea, Constantes.CERO.toString());
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * valida si el tipo de cotizante realiza aportes a cajas con exito oblicatoria
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void cajasEnCeroOpcional(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();

      // A named CCF (not null, not empty and not "SINCCF") runs the full cajas check, and without
      // one the CCF amount must be zero, reported as APORTE_CCF_11.
      if (pCotizante.getLineaTipoRegistro2().getCcf() != null
          && !pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF")
          && !pCotizante.getLineaTipoRegistro2().getCcf().equals("")) {
        this.cajas(pCotizante);

      }
      else if (pCotizante.getLineaTipoRegistro2().getAporteCCF() != 0) {
        pCotizante.registrarErrores(
            CodigoError.APORTE_CCF_11, "2-65", pCotizante
                .getLineaTipoRegistro2().getAporteCCF() + "",
            linea, Constantes.CERO.toString());
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * valida la pensiones para las planillas F
   * 
   * @param pCotizante
   *          objeto cotizante
   * @throws Exception
   */
  public void validarPensionPlanillaF(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea;
      linea = pCotizante.getLineaTipoRegistro2();
      // Only lines naming an AFP are checked, and the AFP code must be non-null because equals is
      // called on it directly.
      if (!pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")
          && !pCotizante.getLineaTipoRegistro2().getAfp().equals("")) {
        // An amount and a tarifa that are both zero or less is the one case reported as a
        // calculation error; an amount with a zero tarifa passes, because the computation below
        // needs a positive tarifa.
        if (!(pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() > 0)
            && !(pCotizante.getLineaTipoRegistro2().getTarifaAfp() > 0)) {
          pCotizante.registrarErrores(
              CodigoError.ERROR_CALCULO_PENSION_PLANILLA_F, "2-47", "", linea);
        }
        else {
          // The remaining steps repeat the pension computation: year from the period, wage from
          // the parameter map, and element 0 compared after an int cast.
          if (pCotizante.getLineaTipoRegistro2().getTarifaAfp() > 0) {
            long cotRedondeada;
            Integer salarioMinimo;

            if (pCotizante.getLineaTipoRegistro1()
                .getPeriodoNoSalud() != null) {
              String periodoPension = pCotizante.getLineaTipoRegistro1()
                  .getPeriodoNoSalud()
                  .split("-")[0];
              String lSalario = ConfiguracionesHelper
                  .getMapaParametros()
                  .get("salarioMinimo" + periodoPension);

              if (lSalario != null) {
                salarioMinimo = new Integer(lSalario);
                cotRedondeada = Calculador.calcularCotizacion(
                    salarioMinimo,
                    linea.getSalarioBasico(), linea.getDiasAfp(),
                    linea.getTarifaAfp() + "", Subsistema.AFP,
                    linea.getIbcAfp(),
                    linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

                // A mismatch uses COTIZACION_PENSION_4, the same code as the general pension
                // check, so the two cannot be told apart by code alone.
                if (pCotizante.getLineaTipoRegistro2()
                    .getCotizacionObligatoriaAfp() != (int) cotRedondeada) {
                  pCotizante.registrarErrores(
                      CodigoError.COTIZACION_PENSION_4, "2-47",
                      pCotizante.getLineaTipoRegistro2()
                          .getCotizacionObligatoriaAfp() + "",
                      linea, cotRedondeada + "");
                }
              }
            }
            else {
              pCotizante.registrarErrores(
                  CodigoError.PERIODO_PENSION_VACIO,
                  "", linea);
            }
          }
        }
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * Realiza la validación del calculo para las tarifa en salud para planillas F
   * 
   * @param pCotizante
   *          objeto cotizante
   * @throws Exception
   */
  public void validarSaludPlanillaF(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Same structure as validarPensionPlanillaF for EPS; the EPS code must be non-null because
      // equals is called on it directly.
      if (!pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
          && !pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
        if (!(pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps() > 0)
            && !(pCotizante.getLineaTipoRegistro2().getTarifaEps() > 0)) {
          // This calculation error carries an empty field code, unlike the pension variant, which
          // names field 2-47.
          pCotizante.registrarErrores(
              CodigoError.ERROR_CALCULO_SALUD_PLANILLA_F, "", linea);
        }
        else {
          if (pCotizante.getLineaTipoRegistro2().getTarifaEps() > 0) {
            long cotRedondeada;
            Integer salarioMinimo;

            if (pCotizante.getLineaTipoRegistro1()
                .getPeriodoNoSalud() != null) {
              String periodoPension = pCotizante.getLineaTipoRegistro1()
                  .getPeriodoNoSalud()
                  .split("-")[0];
              String lSalario = ConfiguracionesHelper
                  .getMapaParametros()
                  .get("salarioMinimo" + periodoPension);

              if (lSalario != null) {
                salarioMinimo = new Integer(lSalario);
                cotRedondeada = Calculador.calcularCotizacion(
                    salarioMinimo,
                    linea.getSalarioBasico(), linea.getDiasEps(),
                    linea.getTarifaEps() + "",
                    Subsistema.EPS, linea.getIbcEps(),
                    linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];
                if (pCotizante.getLineaTipoRegistro2()
                    .getCotizacionObligatoriaEps() != (int) cotRedondeada) {

                  pCotizante.registrarErrores(
                      CodigoError.COTIZACION_SALUD_4, "2-55",
                      pCotizante.getLineaTipoRegistro2()
                          .getCotizacionObligatoriaEps()
                          + "",
                      linea, cotRedondeada + "");
                }
              }
            }
            else {
              pCotizante.registrarErrores(
                  CodigoError.PERIODO_PENSION_VACIO,
                  "", linea);
            }
          }
        }
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * valida la cotizacion por pension para los cotizantes que no requieren
   * validacion por CCF, pero siempre deben enviar un valor de cero
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validarPensionCero(Cotizante pCotizante) throws Exception {

    try {
      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();
      // Same rule and error code as pensionEnCero: any non-zero obligatory AFP amount registers
      // COTIZACION_PENSION_9 with "0" expected.
      if (pCotizante.getLineaTipoRegistro2()
          .getCotizacionObligatoriaAfp() != 0) {
        pCotizante.registrarErrores(CodigoError.COTIZACION_PENSION_9, "2-47",
            pCotizante.getLineaTipoRegistro2()
                .getCotizacionObligatoriaAfp() + "",
            linea, "0");
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * valida el fondo de solidaridad para cotizantes que no requieren validacion
   * por CCF, pero el aporte debe ser en cero
   * 
   * @param pCotizante
   */
  public void validarFondoSolidaridadCero(Cotizante pCotizante)
      throws Exception {

    try {
      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();

      // The year from the non-health period selects the wage; if it is missing, new Integer below
      // throws NumberFormatException, unless the subtipo test has already short-circuited the
      // condition.
      String lSalarioMinimo = ConfiguracionesHelper.getMapaParametros()
          .get("salarioMinimo" + pCotizante
              .getLineaTipoRegistro1().getPeriodoNoSalud()
              .split("-")[0]);

      // Zero is required for subtipos 0 and 9 and whenever the EPS IBC is below four minimum
      // wages: with a wage of 1,000,000 an IBC of 3,999,999 must report no solidarity amount,
      // while 4,000,000 goes to validarFondoSolidaridad.
      if (pCotizante.getLineaTipoRegistro2().isSubTipoCotizanteIncluido(0, 9)
          || linea.getIbcEps() < (new Integer(lSalarioMinimo) * 4)) {
        if (pCotizante.getLineaTipoRegistro2()
            .getAportesFSPsolidaridad() != 0) {
          pCotizante.registrarErrores(
              CodigoError.FONDO_SOLIDARIDAD_3, "2-51",
              pCotizante.getLineaTipoRegistro2()
                  .getAportesFSPsolidaridad()
                  + "",
              linea, "0");
        }
      }
      else {
        validarFondoSolidaridad(pCotizante);
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * valida el fondo de subsistencia para cotizantes que no requieren validacion
   * por CCF, pero el aporte debe ser en cero
   * 
   * @param pCotizante
   */
  public void validarFondoSubsistenciaCero(Cotizante pCotizante)
      throws Exception {

    try {

      LineaRegistroTipo2 linea;

      linea = pCotizante.getLineaTipoRegistro2();

      // Same wage lookup and short-circuit as validarFondoSolidaridadCero, also using the EPS IBC
      // rather than the AFP IBC for the threshold.
      String lSalarioMinimo = ConfiguracionesHelper.getMapaParametros()
          .get("salarioMinimo" + pCotizante
              .getLineaTipoRegistro1().getPeriodoNoSalud()
              .split("-")[0]);

      // Below the threshold, or for subtipos 0 and 9, the subsistence amount must be zero;
      // otherwise validarFondoSubsistencia computes it.
      if (pCotizante.getLineaTipoRegistro2().isSubTipoCotizanteIncluido(0, 9)
          || linea.getIbcEps() < (new Integer(lSalarioMinimo) * 4)) {
        if (pCotizante.getLineaTipoRegistro2()
            .getAportesFSPsubsistencia() != 0) {
          pCotizante.registrarErrores(
              CodigoError.FONDO_SUBSISTENCIA_3, "2-52",
              pCotizante.getLineaTipoRegistro2()
                  .getAportesFSPsubsistencia()
                  + "",
              linea, "0");
        }
      }
      else {
        validarFondoSubsistencia(pCotizante);
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * Validaciones en el Campo de cotización Sena
   * 
   * @param pCotizante
   *          cotizante actual siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void senaObligatorio(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      RegistroAportante registro = pCotizante.getLineaTipoRegistro1()
          .getRegistroAportante();

      /** verifica si se excluye del aporte a sena */
      boolean tarifaSenaInstitucionPublica = ParametrosInterssi
          .seEncuentraValorEnListado("tarifaSENAEducacionSuperior",
              registro.getNumeroIdentificacion());

      // A zero amount counts as valid only when Utilidades.esPeriodoLey1067 accepts this header
      // and parameters and the line itself is flagged exonerated; both conditions must hold.
      boolean aporteCeroValido = Utilidades
          .esPeriodoLey1067(pCotizante.getLineaTipoRegistro1(),
              ConfiguracionesHelper.getMapaParametros(),
              pCotizante.getLineaTipoRegistro1().getRegistroAportante()
                  .isExoParafSalud())
          && linea.isCotizanteExoneradoLey1607();

      // By operator precedence this reads (not in noAportaSENA and not in
      // tarifaSENAEducacionSuperior) or planilla N, so on an N planilla the aportante counts as
      // contributing regardless of both lists.
      boolean aportaSENA = !ParametrosInterssi.seEncuentraValorEnListado("noAportaSENA",
          pCotizante.getLineaTipoRegistro1().getRegistroAportante()
              .getNumeroIdentificacion()) && !tarifaSenaInstitucionPublica
                  || pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N");

      // Identifications in esNitExentoParafAusent keep their SENA obligation even when the CCF IBC
      // is zero.
      boolean nitExentoParafiscales = ParametrosInterssi
          .seEncuentraValorEnListado("esNitExentoParafAusent",
              pCotizante.getLineaTipoRegistro1().getRegistroAportante()
                  .getNumeroIdentificacion());

      /** Validacion de parafiscales por UP */
      BigDecimal cotSENARedUP = calcularCotizacionParafiscales(
          pCotizante.getLineaTipoRegistro2().getTarifaSENA(),
          pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

      // The expected amount was computed above from the SENA tarifa and the other-parafiscales
      // IBC, already rounded up to a multiple of 100 by calcularCotizacionParafiscales.
      if (ValidadorCotizanteSubsistema.cotizanteAportaSENA(pCotizante)) {

        // A zero amount is an error only when neither the exoneration, a CCF-affecting novelty,
        // nor the aportante being outside SENA explains it; the expected value is attached only
        // when the tarifa is non-zero and the computed amount is positive.
        if (linea.getAporteSENA() == 0 && !aporteCeroValido
            && !linea.novedadAfectaAporteCCF() && aportaSENA) {
          if (linea.getTarifaSENA() != Constantes.TARIFA_CERO
              && cotSENARedUP.longValue() > 0) {
            pCotizante.registrarErrores(CodigoError.APORTE_SENA_6, "2-67",
                pCotizante.getLineaTipoRegistro2().getAporteSENA() + "", linea,
                cotSENARedUP.toString());
          }
          else {
            pCotizante.registrarErrores(CodigoError.APORTE_SENA_6, "2-67",
                pCotizante.getLineaTipoRegistro2().getAporteSENA() + "", linea);
          }
        }
        else if (linea.getAporteSENA() > 0 && (aporteCeroValido
            || (linea.getIbcCcf() == 0 && !nitExentoParafiscales) || !aportaSENA)) {
          // A positive amount must be zero when the line is exonerated, when the CCF IBC is zero
          // and the identification is not exempt, or when the aportante does not contribute to
          // SENA.
          pCotizante.registrarErrores(CodigoError.APORTE_SENA_7, "2-67",
              pCotizante.getLineaTipoRegistro2().getAporteSENA() + "", linea,
              Constantes.CERO.toString());
        }
        else if (pCotizante.getLineaTipoRegistro2()
            .getAporteSENA() != cotSENARedUP.intValue()) {
          // Only after those cases is the amount compared exactly with the computed value, through
          // intValue.
          pCotizante.registrarErrores(CodigoError.APORTE_SENA_9, "2-67",
              pCotizante.getLineaTipoRegistro2().getAporteSENA() + "", linea,
              cotSENARedUP.toString());
        }
      }
      else {
        // For cotizantes that do not contribute to SENA at all, only a positive amount is
        // reported, using the generic APORTE_PARAFISCALES_1 with the subsystem name.
        if (linea.getAporteSENA() > 0) {
          pCotizante.registrarErrores(CodigoError.APORTE_PARAFISCALES_1,
              "SENA", "2-67",
              linea.getAporteSENA() + "", linea, Constantes.CERO.toString());
        }
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Validaciones en el Campo de cotización ICBF
   * 
   * @param pCotizante
   *          cotizante actual siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void icbfObligatorio(Cotizante pCotizante) throws Exception {

    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      pCotizante.getLineaTipoRegistro1().getRegistroAportante();

      boolean aporteCeroValido = Utilidades
          .esPeriodoLey1067(pCotizante.getLineaTipoRegistro1(),
              ConfiguracionesHelper.getMapaParametros(),
              pCotizante.getLineaTipoRegistro1().getRegistroAportante()
                  .isExoParafSalud())
          && linea.isCotizanteExoneradoLey1607();

      // True when the identification is not in noAportaICBF or the planilla is N; unlike SENA,
      // there is no second exclusion list.
      boolean aportaICBF = !ParametrosInterssi.seEncuentraValorEnListado("noAportaICBF",
          pCotizante.getLineaTipoRegistro1().getRegistroAportante()
              .getNumeroIdentificacion())
                  || pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
                      ? true
                      : false;

      boolean nitExentoParafiscales = ParametrosInterssi
          .seEncuentraValorEnListado("esNitExentoParafAusent",
              pCotizante.getLineaTipoRegistro1().getRegistroAportante()
                  .getNumeroIdentificacion());

      /** Validacion de parafiscales por UP */
      BigDecimal cotICBFRedUP = calcularCotizacionParafiscales(
          pCotizante.getLineaTipoRegistro2().getTarifaICBF(),
          pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

      if (ValidadorCotizanteSubsistema.cotizanteAportaICBF(pCotizante)) {
        // Same three-step order as senaObligatorio: a missing amount, then an amount that should
        // be zero, then an exact comparison with the computed value.
        if (linea.getAporteICBF() == 0 && !aporteCeroValido
            && !linea.novedadAfectaAporteCCF() && aportaICBF) {
          if (linea.getTarifaICBF() != Constantes.TARIFA_CERO
              && cotICBFRedUP.longValue() > 0) {
            pCotizante.registrarErrores(CodigoError.APORTE_ICBF_MAYOR_CERO,
                "2-69", pCotizante.getLineaTipoRegistro2().getAporteICBF() + "",
                linea, cotICBFRedUP.toString());
          }
          else {
            pCotizante.registrarErrores(CodigoError.APORTE_ICBF_MAYOR_CERO,
                "2-69", pCotizante.getLineaTipoRegistro2().getAporteICBF() + "",
                linea);
          }
        }
        else if (linea.getAporteICBF() > 0 && (aporteCeroValido
            || (linea.novedadAfectaAporteCCF() && !nitExentoParafiscales) || !aportaICBF)) {
          // Here a CCF-affecting novelty, rather than a zero CCF IBC as in SENA, forces a zero
          // amount for identifications that are not exempt.
          pCotizante.registrarErrores(CodigoError.APORTE_ICBF_7, "2-69",
              pCotizante.getLineaTipoRegistro2().getAporteICBF() + "", linea,
              Constantes.CERO.toString());
        }
        else if (pCotizante.getLineaTipoRegistro2()
            .getAporteICBF() != cotICBFRedUP.intValue()) {
          pCotizante.registrarErrores(CodigoError.APORTE_ICBF_16, "2-69",
              pCotizante.getLineaTipoRegistro2().getAporteICBF() + "", linea,
              cotICBFRedUP.toString());
        }

      }
      else {
        if (linea.getAporteICBF() > 0) {
          pCotizante.registrarErrores(CodigoError.APORTE_PARAFISCALES_1,
              "ICBF", "2-69",
              linea.getAporteICBF() + "", linea, Constantes.CERO.toString());
        }
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el fondo de solidaridad
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validarFondoSolidaridad(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      boolean debeAportar = true;

      // This applies when there is no SLN, or when there is SLN and the AFP tarifa times 100,
      // rounded to one decimal, is in the full-rate FSP list.
      if (!linea.isSLN()
          || (linea.isSLN() && ConfiguracionesHelper.getlistaTarifaPlenaFsp()
              .contains(Math.round(linea.getTarifaAfp() * 1000) / 10.0))) {

        // A U planilla whose header does not request tarifa validation skips the whole
        // computation, so the reported amount is not checked at all.
        if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla()
            .equals("U")
            && !pCotizante.getLineaTipoRegistro1()
                .isValidaCotizancionTarifas()) {
        }
        else {
          // A null wage from Utilidades.getSalarioMinimo also skips the check without recording an
          // error.
          String salarioString = Utilidades.getSalarioMinimo(pCotizante);

          if (salarioString != null) {
            // Obtenemos el salario minimo mensual vigente
            BigInteger lSalario = new BigInteger(salarioString);

            // The threshold of four minimum wages is compared with the cotizante's total AFP IBC
            // for FSP, while the amount itself is taken from this line's own AFP IBC.
            BigInteger cuatroSMMLV = new BigInteger(
                (lSalario.multiply(new BigInteger("4"))) + "");
            // Obtenemos el IBC para el calculo
            BigInteger valorIBCPension = new BigInteger(
                linea.getIbcAfp() + "");

            BigDecimal valorFondoSolidaridad = new BigDecimal("0");

            // Validamos si cumple con el requisito de cotizacion
            if (pCotizante.getTotalIbcAfpParaFSP() >= cuatroSMMLV
                .longValue()) {
              if (debeAportar) {
                // Above the threshold the expected amount is 0.005 of this line's AFP IBC, so an
                // IBC of 5,000,000 gives 25,000; below it the expected amount stays 0.
                valorFondoSolidaridad = new BigDecimal(valorIBCPension);
                valorFondoSolidaridad = valorFondoSolidaridad
                    .multiply(new BigDecimal("0.005"));
              }
            }

            // The product goes through obtenerValorCercano with 100 as its second argument, and
            // the result is compared with the reported amount through intValue.
            valorFondoSolidaridad = BigDecimal.valueOf(
                Calculador.obtenerValorCercano(valorFondoSolidaridad.toString(),
                    100));

            if (pCotizante.getLineaTipoRegistro2()
                .getAportesFSPsolidaridad() != valorFondoSolidaridad
                    .intValue()) {
              pCotizante.registrarErrores(CodigoError.FONDO_SOLIDARIDAD_4,
                  "2-51",
                  pCotizante.getLineaTipoRegistro2()
                      .getAportesFSPsolidaridad()
                      + "",
                  linea, valorFondoSolidaridad.toString());
            }
          } // Fin comprobacion de SMMLV
        } // Fin comprobacion planilla U rango de cotizacion
      }
      else {
        // With an SLN novelty and a tarifa outside the full-rate list, any positive solidarity
        // amount is reported with 0 as expected.
        if (linea.getAportesFSPsolidaridad() > 0) {
          pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_FSOL, "2-51",
              linea.getAportesFSPsolidaridad() + "",
              linea, "0");
        }
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * valida el fondo de subsistencia
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validarFondoSubsistencia(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      boolean debeAportar = true;

      if (!linea.isSLN()
          || (linea.isSLN() && ConfiguracionesHelper.getlistaTarifaPlenaFsp()
              .contains(Math.round(linea.getTarifaAfp() * 1000) / 10.0))) {

        if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla()
            .equals("U")
            && !pCotizante.getLineaTipoRegistro1()
                .isValidaCotizancionTarifas()) {
        }
        else {
          String salarioString = Utilidades.getSalarioMinimo(pCotizante);

          if (salarioString != null) {
            // Obtenemos el salario minimo mensual vigente
            BigInteger lSalario = new BigInteger(salarioString);

            BigInteger cuatroSMMLV = new BigInteger(
                (lSalario.multiply(new BigInteger("4"))) + "");
            // Obtenemos el IBC para el calculo
            BigInteger valorIBCPension = new BigInteger(
                linea.getIbcAfp() + "");

            BigDecimal valorFondoSubsistencia = new BigDecimal("0");
            // The percentage comes from the cotizante's total AFP IBC and the year's range table;
            // it is computed before the threshold test, so its own errors, such as a missing
            // prior-year wage, are recorded even below the threshold.
            double porcentajeFSP = obtenerPorcentajeFSP(pCotizante);
            // Validamos si cumple con el requisito de cotizacion
            if (pCotizante.getTotalIbcAfpParaFSP() >= cuatroSMMLV
                .longValue()) {
              if (debeAportar) {
                valorFondoSubsistencia = new BigDecimal(valorIBCPension);
                // Going through Double.toString keeps the decimal as written, so 0.002 multiplies
                // exactly instead of as its binary expansion; an IBC of 16,500,000 then gives
                // 33,000.
                valorFondoSubsistencia = valorFondoSubsistencia
                    .multiply(new BigDecimal((Double.toString(porcentajeFSP))));
              }
            }

            valorFondoSubsistencia = BigDecimal.valueOf(
                Calculador.obtenerValorCercano(valorFondoSubsistencia.toString(),
                    100));

            if (pCotizante.getLineaTipoRegistro2()
                .getAportesFSPsubsistencia() != valorFondoSubsistencia
                    .intValue()) {
              pCotizante.registrarErrores(CodigoError.FONDO_SUBSISTENCIA_4,
                  "2-52",
                  pCotizante.getLineaTipoRegistro2()
                      .getAportesFSPsubsistencia()
                      + "",
                  linea, valorFondoSubsistencia.toString());
            }
          } // Fin comprobacion de SMMLV
        } // Fin comprobacion planilla U rango de cotizacion
      }
      else {
        // As with solidarity, an SLN novelty outside the full-rate list allows no positive
        // subsistence amount.
        if (linea.getAportesFSPsubsistencia() > 0) {
          pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_FSUB, "2-52",
              linea.getAportesFSPsubsistencia() + "",
              linea, "0");
        }
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Permite obtener el porcentaje para el pago de fondo de subsistencia
   * 
   * @param pCotizante
   *          cotizante
   * @return porcentaje obtenido para el fondo de subsistencia
   * @throws Exception
   *           error al realizar calculo
   */
  protected double obtenerPorcentajeFSP(Cotizante pCotizante) throws Exception {

    // Stays 0 when the year has no table or no range matches, which makes the expected subsistence
    // amount zero.
    double porcentajeFSP = 0;

    try {
      // Obtenemos el ingreso base de cotizacion
      BigInteger ingresoBase = new BigInteger(
          pCotizante.getTotalIbcAfpParaFSP() + "");

      // Obtenemos la lista de los porcentajes para el subsistema fondo
      // de solidaridad
      ConcurrentHashMap<String, ArrayList<String>> tarifasFondos = ConfiguracionesHelper
          .getMapaTarifas();
      // Both periods must be year-month text containing "-"; a value without one throws
      // ArrayIndexOutOfBoundsException on the [1] access.
      String anoPension = pCotizante.getLineaTipoRegistro1()
          .getPeriodoNoSalud().split("-")[0];
      String mesPension = pCotizante.getLineaTipoRegistro1()
          .getPeriodoNoSalud().split("-")[1];
      String anoSalud = pCotizante.getLineaTipoRegistro1()
          .getPeriodoSalud().split("-")[0];
      String mesSalud = pCotizante.getLineaTipoRegistro1()
          .getPeriodoSalud().split("-")[1];
      BigInteger lSalario = new BigInteger("0");

      // Obtenemos el valor del salario minimo mensual vigente
      /**
       * Si los periodos de salud y pension son enero del mismo anio (antes de
       * 2019), se usa el salario minimo del anio anterior
       */
      if (anoPension.equals(anoSalud) && mesPension.equals("01")
          && mesSalud.equals("01")) {
        // The prior-year rule applies only before 2019 and only when both periods are January of
        // the same year, so for 2018-01 and 2018-01 the wage and the table come from 2017.
        if (Integer.parseInt(anoSalud) < 2019) {
          Integer anoSalarioMinimo = Integer.parseInt(anoPension) - 1;
          if (ConfiguracionesHelper.getMapaParametros()
              .get("salarioMinimo" + anoSalarioMinimo) != null) {
            lSalario = new BigInteger(
                ConfiguracionesHelper.getMapaParametros()
                    .get("salarioMinimo" + anoSalarioMinimo));
            // Changing anoPension also sends the table lookup below to the prior year, so the wage
            // and the ranges come from the same year.
            anoPension = anoSalarioMinimo.toString();
          }
          else {
            // Without a prior-year wage the error is recorded against the header and lSalario
            // stays 0, so every range bound becomes 0 and a positive IBC matches nothing, giving
            // 0.
            pCotizante.registrarErrores(
                CodigoError.SALARIO_MINIMO_NO_DEFINIDO,
                "", pCotizante.getLineaTipoRegistro2()
                    + "",
                pCotizante.getLineaTipoRegistro1(), "");
          }
        }
        else {
          // A missing wage key yields null, and new BigInteger then throws, ending the method with
          // an exception instead of a percentage.
          lSalario = new BigInteger(
              ConfiguracionesHelper.getMapaParametros()
                  .get("salarioMinimo" + anoPension));
        }
      }
      else {
        lSalario = new BigInteger(
            ConfiguracionesHelper.getMapaParametros()
                .get("salarioMinimo" + anoPension));
      }

      // Realizamos el calculo para la obtencion del FSP
      if (tarifasFondos.containsKey(anoPension)) {
        // Each table entry is text of at least five ";"-separated fields: lower multiple, upper
        // multiple, percentage, and two flags where 0 makes the matching bound exclusive and any
        // other value makes it inclusive.
        BigInteger salarioMinimoLMV = new BigInteger(lSalario + "");

        // Leemos la lista con los valores para el fondo de solidaridad
        for (String strDatosFSP : tarifasFondos.get(anoPension)) {
          // Casteamos las variables
          if (strDatosFSP.contains(";")
              && strDatosFSP.split(";").length >= 5) {
            // Entries with no ";" or fewer than five fields are skipped without an error.
            String[] datosFSP = strDatosFSP.split(";");
            // Integer.valueOf throws NumberFormatException for a non-numeric field, which ends the
            // whole method.
            int rangoInicial = Integer.valueOf(datosFSP[0]);
            int rangoFinal = Integer.valueOf(datosFSP[1]);
            int inicialInclusive = Integer.valueOf(datosFSP[3]);
            int finalInclusive = Integer.valueOf(datosFSP[4]);

            // Realizamos el calculo verificando que el ingreso base para
            // la cotizacion este dentro del rango obtenido

            // Salario para el rango inicial
            BigInteger salarioRangoInicial = salarioMinimoLMV;
            // Bounds are multiples of the wage: with 1,000,000 and the entry "16;17;0.002;1;0" the
            // range is 16,000,000 inclusive to 17,000,000 exclusive, so a total IBC of 16,500,000
            // yields 0.002.
            salarioRangoInicial = salarioRangoInicial
                .multiply(new BigInteger(Integer.toString(rangoInicial)));

            // Salario para el rango final
            BigInteger salarioRangoFinal = salarioMinimoLMV;
            salarioRangoFinal = salarioRangoFinal
                .multiply(new BigInteger(Integer.toString(rangoFinal)));

            // Comprobamos que este dentro del rango obtenido y realizamos
            // el calculo correspondiente
            if (inicialInclusive == 0) {
              if (finalInclusive == 0) {
                if (ingresoBase.compareTo(salarioRangoInicial) > 0
                    && ingresoBase.compareTo(salarioRangoFinal) < 0) {
                  porcentajeFSP = Double.valueOf(datosFSP[2]);
                  // The break makes the first matching entry win, so overlapping ranges resolve in
                  // list order.
                  break;
                }
              }
              else {
                if (ingresoBase.compareTo(salarioRangoInicial) > 0
                    && ingresoBase.compareTo(salarioRangoFinal) <= 0) {
                  porcentajeFSP = Double.valueOf(datosFSP[2]);
                  break;
                }
              }
            }
            else {
              if (finalInclusive == 0) {
                if (ingresoBase.compareTo(salarioRangoInicial) >= 0
                    && ingresoBase.compareTo(salarioRangoFinal) < 0) {
                  porcentajeFSP = Double.valueOf(datosFSP[2]);
                  break;
                }
              }
              else {
                if (ingresoBase.compareTo(salarioRangoInicial) >= 0
                    && ingresoBase.compareTo(salarioRangoFinal) <= 0) {
                  porcentajeFSP = Double.valueOf(datosFSP[2]);
                  break;
                }
              }
            }
          }
        }
      }
    }
    catch (Exception ex) {
      throw ex;
    }

    return porcentajeFSP;
  }

  /**
   * Regla de validacion del E.S.A.P.
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void esapObligatorio(Cotizante pCotizante) throws Exception {

    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

      /** Validacion de parafiscales por UP */
      BigDecimal cotizacionCalcUp = calcularCotizacionParafiscales(
          pCotizante.getLineaTipoRegistro2().getTarifaESAP(),
          pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

      // Whether ESAP is due comes from ValidadorCotizanteSubsistema.debeAportarEsapMin, the same
      // test minObligatorio uses.
      if (ValidadorCotizanteSubsistema.debeAportarEsapMin(pCotizante)) {
        if (linea.getAporteESAP() == 0) {
          // A zero amount is an error whenever ESAP is due; the computed value is attached as
          // expected only when it is positive, otherwise an empty string.
          pCotizante
              .registrarErrores(CodigoError.APORTE_ESAP_15, "2-71",
                  linea.getAporteESAP() + "", linea,
                  cotizacionCalcUp.intValue() > 0 ? cotizacionCalcUp.toString()
                      : "");
        }
        else if (pCotizante.getLineaTipoRegistro2()
            .getAporteESAP() != cotizacionCalcUp.intValue()) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_ESAP_6, "2-71", pCotizante
                  .getLineaTipoRegistro2().getAporteESAP() + "",
              linea, cotizacionCalcUp.toString());
        }
      }
      else if (linea.getAporteESAP() > 0) {
        // When ESAP is not due, only a positive amount is reported, with "0" as expected.
        pCotizante
            .registrarErrores(CodigoError.APORTE_ESAP_8, "2-71",
                linea.getAporteESAP() + "", linea, "0");
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Regla de validacion del Ministerio de educación.
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void minObligatorio(Cotizante pCotizante) throws Exception {

    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

      /** Validacion de parafiscales por UP */
      BigDecimal cotizacionCalcUp = calcularCotizacionParafiscales(
          pCotizante.getLineaTipoRegistro2().getTarifaMEN(),
          pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

      if (ValidadorCotizanteSubsistema.debeAportarEsapMin(pCotizante)) {
        // Mirrors esapObligatorio for the MEN tarifa and field 2-73, with its own error codes.
        if (linea.getAporteMEN() == 0) {
          pCotizante
              .registrarErrores(CodigoError.APORTE_MINISTERIO_16, "2-73",
                  linea.getAporteMEN() + "", linea,
                  cotizacionCalcUp.intValue() > 0 ? cotizacionCalcUp.toString()
                      : "");
        }
        else if (pCotizante.getLineaTipoRegistro2()
            .getAporteMEN() != cotizacionCalcUp.intValue()) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_MINISTERIO_6, "2-73", pCotizante
                  .getLineaTipoRegistro2().getAporteMEN() + "",
              linea, cotizacionCalcUp.toString());
        }
      }
      else if (linea.getAporteMEN() > 0) {
        pCotizante
            .registrarErrores(CodigoError.APORTE_MINISTERIO_17, "2-73",
                linea.getAporteMEN() + "", linea, "0");
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Validaciones en el Campo de cotización Cajas para planilla U
   * 
   * @param pCotizante
   * @throws Exception
   *           2-65 Aportantes al sistema de cajas de compensación familiar CCF
   */
  public void cajasPlanillaU(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // For a line that contributes to CCF, the header flags decide the depth: full cajas with
      // tarifa validation, otherwise a non-zero amount check, then a rounding check when rounding
      // validation is on.
      if (linea.isAportaCcf()) {
        if (encabezado.isValidaCotizancionTarifas()) {
          this.cajas(pCotizante);

        }
        else if (linea.getAporteCCF() == 0) {

          pCotizante.registrarErrores(
              CodigoError.APORTE_CCF_13, "2-65", pCotizante
                  .getLineaTipoRegistro2().getAporteCCF() + "",
              linea);
        }
        else if (encabezado.isValidaTopesRedondeos()) {

          // The reported amount must equal what obtenerValorCercano returns for it with 100, and
          // on a difference that returned value is shown as expected.
          Long cotizacionRedondeada = Calculador
              .obtenerValorCercano(Long.toString(
                  linea.getAporteCCF()), 100);
          if (cotizacionRedondeada != linea.getAporteCCF()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_CCF_12, "2-65", pCotizante
                    .getLineaTipoRegistro2().getAporteCCF()
                    + "",
                linea, cotizacionRedondeada + "");
          }

        }

      }
      else if (linea.getAporteCCF() > 0
          && (linea.getDiasCcf() != 0
              || !encabezado.getTipoPlanilla()
                  .equals("X"))) {
        // A non-contributing line may carry a positive amount only on an X planilla with zero CCF
        // days; any other positive amount registers APORTE_CCF_11.
        pCotizante.registrarErrores(
            CodigoError.APORTE_CCF_11, "2-65",
            pCotizante.getLineaTipoRegistro2().getAporteCCF() + "",
            linea, "0");
      }

    }
    catch (Exception ex) {
      throw ex;
    }

  }

  /**
   * Regla de validacion para la seguridad social de Salud en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void saludPlanillaU(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // Types 51, 43 and 23, and type 3 with subtipo 10, go straight to saludEnCero; everyone else
      // follows the EPS-contributor logic.
      if (!linea.isTipoCotizanteIncluido(51, 43, 23)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10))) {

        if (linea.isAportaEps()) {

          // The full salud computation runs only when both tarifa validation and rounding
          // validation are enabled in the header.
          if (encabezado.isValidaCotizancionTarifas()
              && encabezado.isValidaTopesRedondeos()) {
            this.salud(pCotizante);
          }

          else if (linea.getCotizacionObligatoriaEps() == 0
              && !linea.isTipoCotizanteIncluido(
                  new int[] {
                      40
                  })) {

            // A zero EPS amount is an error, except for type 40, which falls through to the later
            // branches.
            pCotizante.registrarErrores(
                CodigoError.COTIZACION_SALUD_24, "2-55", pCotizante
                    .getLineaTipoRegistro2()
                    .getCotizacionObligatoriaEps() + "",
                linea);
          }

          else if (encabezado.isValidaCotizancionTarifas()) {

            // Tarifa-only validation accepts either of two values, the IBC times tarifa rounded up
            // or Calculador's result, and registers COTIZACION_SALUD_5 only when the amount
            // differs from both, with the first as expected.
            BigDecimal ibc = new BigDecimal(linea.getIbcEps());
            // new BigDecimal of a double carries its binary expansion, so truncating to six
            // decimals first drops that tail: 1,000,000 times 0.04 gives 40000 instead of being
            // pushed to 40001 by rounding mode 0 (ROUND_UP) in the next step.
            BigDecimal ingresoBaseCot = ibc
                .multiply(new BigDecimal(linea.getTarifaEps()))
                .setScale(6, RoundingMode.DOWN);
            ingresoBaseCot = ingresoBaseCot.setScale(0, 0);

            // The wage here is keyed by the health period year, and Integer.parseInt throws
            // NumberFormatException if it is missing.
            String lSalario = ConfiguracionesHelper.getMapaParametros()
                .get("salarioMinimo" + encabezado.getAnnoPeriodoSalud());
            long cotRedondeada = Calculador.calcularCotizacion(
                Integer.parseInt(lSalario), linea.getSalarioBasico(),
                linea.getDiasEps(),
                linea.getTarifaEps() + "", Subsistema.EPS, linea.getIbcEps(),
                linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

            if (ingresoBaseCot.longValue() != linea.getCotizacionObligatoriaEps()
                && cotRedondeada != linea.getCotizacionObligatoriaEps()) {

              pCotizante.registrarErrores(
                  CodigoError.COTIZACION_SALUD_5, "2-55", pCotizante
                      .getLineaTipoRegistro2()
                      .getCotizacionObligatoriaEps() + "",
                  linea, ingresoBaseCot + "");

            }
          }
          else {

            // Without tarifa validation, only the rounding check runs when enabled; otherwise type
            // 40 must report no EPS amount.
            if (encabezado.isValidaTopesRedondeos()) {

              Long cotizacionRedondeada = Calculador
                  .obtenerValorCercano(Long.toString(
                      linea.getCotizacionObligatoriaEps()),
                      100);
              if (cotizacionRedondeada != linea
                  .getCotizacionObligatoriaEps()) {
                pCotizante.registrarErrores(
                    CodigoError.COTIZACION_SALUD_23, "2-55",
                    pCotizante.getLineaTipoRegistro2()
                        .getCotizacionObligatoriaEps()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }
            // El cotizante tipo 40 no debe reportar cotizacion a salud
            else if (linea.getTipoCotizante() == 40
                && linea.getCotizacionObligatoriaEps() > 0) {
              pCotizante.registrarErrores(CodigoError.COTIZACION_SALUD_8,
                  "2-55", linea.getCotizacionObligatoriaEps() + "",
                  linea, "0");
            }
          }
        }
        else if (linea.getCotizacionObligatoriaEps() > 0) {
          // A line that does not contribute to EPS may report only zero or less.
          pCotizante.registrarErrores(
              CodigoError.COTIZACION_SALUD_2,
              "2-55", linea.getCotizacionObligatoriaEps() + "", linea,
              "0");

        }
      }

      else {
        // llama validacion cero

        this.saludEnCero(pCotizante);
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Regla de validacion para la seguridad social de Pension en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void pensionPlanillaU(Cotizante pCotizante) throws Exception {

    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // The listed types, and types 1 and 3 with subtipo 12, skip the contributor logic and go to
      // pensionSubtipoCotizante, which checks only subtipos 3 to 5 and foreigners not obliged to
      // contribute.
      if (!linea.isTipoCotizanteIncluido(12, 15, 19, 23, 40, 41, 42, 45)
          && !(linea.isTipoCotizanteIncluido(1)
              && linea.isSubTipoCotizanteIncluido(12))
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(12))) {

        if (linea.isAportaAFP()) {

          if (encabezado.isValidaCotizancionTarifas()
              && encabezado.isValidaTopesRedondeos()) {
            this.pension(pCotizante);
          }
          else if (linea.getCotizacionObligatoriaAfp() == 0
              && linea.getAportesFSPsubsistencia() == 0
              && linea.getAportesFSPsolidaridad() == 0) {
            // A contribution counts as missing only when the obligatory amount and both FSP
            // amounts are all zero.
            pCotizante.registrarErrores(
                CodigoError.COTIZACION_PENSION_11, "2-47",
                pCotizante.getLineaTipoRegistro2()
                    .getCotizacionObligatoriaAfp() + "",
                linea);
          }
          else if (encabezado.isValidaCotizancionTarifas()) {
            // Same dual acceptance as saludPlanillaU, using the AFP IBC and tarifa with the same
            // six-decimal truncation before rounding up.
            BigDecimal ibc = new BigDecimal(linea.getIbcAfp());
            BigDecimal ingresoBaseCot = ibc
                .multiply(new BigDecimal(linea.getTarifaAfp()))
                .setScale(6, RoundingMode.DOWN);
            ingresoBaseCot = ingresoBaseCot.setScale(0, 0);

            String lSalario = ConfiguracionesHelper.getMapaParametros()
                .get("salarioMinimo" + encabezado.getAnnoPeriodoSalud());
            long cotRedondeada = Calculador.calcularCotizacion(
                Integer.parseInt(lSalario),
                linea.getSalarioBasico(), linea.getDiasAfp(),
                linea.getTarifaAfp() + "", Subsistema.AFP, linea.getIbcAfp(),
                linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

            if (ingresoBaseCot.longValue() != linea.getCotizacionObligatoriaAfp()
                && cotRedondeada != linea.getCotizacionObligatoriaAfp()) {
              pCotizante.registrarErrores(CodigoError.COTIZACION_PENSION_6,
                  "2-47",
                  pCotizante.getLineaTipoRegistro2()
                      .getCotizacionObligatoriaAfp() + "",
                  linea, ingresoBaseCot + "");
            }
          }
          else {
            // Without tarifa validation, only the rounding check through obtenerValorCercano runs,
            // and only when the header enables it.
            if (encabezado.isValidaTopesRedondeos()) {

              Long cotizacionRedondeada = Calculador
                  .obtenerValorCercano(Long.toString(
                      linea.getCotizacionObligatoriaAfp()),
                      100);
              if (cotizacionRedondeada != linea
                  .getCotizacionObligatoriaAfp()) {
                pCotizante.registrarErrores(
                    CodigoError.COTIZACION_PENSION_10, "2-47",
                    pCotizante.getLineaTipoRegistro2()
                        .getCotizacionObligatoriaAfp()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }
          }
        }
        else if (linea.getCotizacionObligatoriaAfp() > 0) {

          // A line that does not contribute to AFP may not report a positive obligatory amount.
          pCotizante.registrarErrores(
              CodigoError.COTIZACION_PENSION_3, "2-47", pCotizante
                  .getLineaTipoRegistro2()
                  .getCotizacionObligatoriaAfp() + "",
              linea, "0");
        }

      }
      else {

        this.pensionSubtipoCotizante(pCotizante);
      }

    }
    catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Regla de validacion para la seguridad social de Riesgos en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void riesgosPlanillaU(Cotizante pCotizante) throws Exception {

    try {
      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // Excluded types, and type 3 subtipo 10 when cotizante33OpcionalRiesgosU holds, go to
      // riesgosEnCero instead.
      if (!linea.isTipoCotizanteIncluido(12, 15, 33, 40, 41, 42, 43, 52)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10)
              && ValidadorCotizanteSubsistema
                  .cotizante33OpcionalRiesgosU(pCotizante))) {

        // ARL days, not a contributor flag, decide which branch runs here.
        if (linea.getDiasArp() != 0) {
          if (encabezado.isValidaCotizancionTarifas()
              && encabezado.isValidaTopesRedondeos()) {
            this.riesgos(pCotizante);
          }
          else if (linea.getCotizacionObligatoriaArp() == 0) {
            // With ARL days but no amount, COTIZACION_RIESGOS_15 is registered without an expected
            // value.
            pCotizante.registrarErrores(
                CodigoError.COTIZACION_RIESGOS_15, "2-63",
                pCotizante.getLineaTipoRegistro2()
                    .getCotizacionObligatoriaArp() + "",
                linea);
          }
          else if (encabezado.isValidaCotizancionTarifas()) {
            // Same dual acceptance as saludPlanillaU, using the ARL IBC and tarifa.
            BigDecimal ibc = new BigDecimal(linea.getIbcArp());
            BigDecimal ingresoBaseCot = ibc
                .multiply(new BigDecimal(linea.getTarifaArp()))
                .setScale(6, RoundingMode.DOWN);
            ingresoBaseCot = ingresoBaseCot.setScale(0, 0);

            String lSalario = ConfiguracionesHelper.getMapaParametros()
                .get("salarioMinimo" + encabezado.getAnnoPeriodoSalud());
            long cotRedondeada = Calculador.calcularCotizacion(
                Integer.parseInt(lSalario),
                linea.getSalarioBasico(), linea.getDiasArp(),
                linea.getTarifaArp() + "", Subsistema.ARP, linea.getIbcArp(),
                linea.getTipoCotizante(), false, linea.getSubTipoCotizante())[0];

            if (ingresoBaseCot.longValue() != linea
                .getCotizacionObligatoriaArp()
                && cotRedondeada != linea
                    .getCotizacionObligatoriaArp()) {

              pCotizante.registrarErrores(
                  CodigoError.COTIZACION_RIESGOS_8, "2-63", pCotizante
                      .getLineaTipoRegistro2()
                      .getCotizacionObligatoriaArp() + "",
                  linea, ingresoBaseCot + "");

            }
          }
          else {
            if (encabezado.isValidaTopesRedondeos()) {

              Long cotizacionRedondeada = Calculador
                  .obtenerValorCercano(Long.toString(
                      linea.getCotizacionObligatoriaArp()),
                      100);
              if (cotizacionRedondeada != linea
                  .getCotizacionObligatoriaArp()) {
                pCotizante.registrarErrores(
                    CodigoError.COTIZACION_RIESGOS_13, "2-63",
                    pCotizante.getLineaTipoRegistro2()
                        .getCotizacionObligatoriaArp()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }
          }
        }
        else if (linea.getCotizacionObligatoriaArp() > 0
            && (linea.getDiasArp() != 0
                || !encabezado.getTipoPlanilla()
                    .equals("X"))) {
          // In this branch the ARL days are 0, so the days test is false and only the planilla
          // type decides: a positive amount is accepted on an X planilla alone.
          pCotizante.registrarErrores(
              CodigoError.COTIZACION_RIESGOS_14, "2-63",
              pCotizante.getLineaTipoRegistro2()
                  .getCotizacionObligatoriaArp() + "",
              linea, "0");

        }

      }
      else {

        // llama validacion cero
        this.riesgosEnCero(pCotizante);
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Regla para validacion del Sena en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void senaPlanillaU(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;
      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // The long exclusion list and type 3 with subtipos 10, 11 and 12 go to senaEnCero;
      // icbfPlanillaU uses the same list.
      if (!linea.isTipoCotizanteIncluido(2, 3, 4, 12, 15, 16, 19, 23, 33, 34,
          35, 36, 40, 41, 42, 43, 44, 45, 47, 51, 52, 53, 54)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10, 11, 12))) {

        // Validation proceeds only when CCF days and the SENA amount are both positive.
        if (linea.getDiasCcf() > 0) {
          if (linea.getAporteSENA() > 0) {
            if (encabezado.isValidaCotizancionTarifas()) {

              // With tarifa validation the full senaObligatorio runs; otherwise only the rounding
              // check runs when it is enabled.
              this.senaObligatorio(pCotizante);

            }
            else if (linea.getAporteSENA() == 0) {
              pCotizante.registrarErrores(CodigoError.APORTE_SENA_19, "2-67",
                  pCotizante.getLineaTipoRegistro2().getAporteSENA() + "",
                  linea);
            }
            else if (encabezado.isValidaTopesRedondeos()) {
              Long cotizacionRedondeada = Calculador.obtenerValorCercano(
                  Long.toString(linea.getAporteSENA()), 100);

              if (cotizacionRedondeada != linea.getAporteSENA()) {
                pCotizante.registrarErrores(
                    CodigoError.APORTE_SENA_18, "2-67",
                    pCotizante.getLineaTipoRegistro2().getAporteSENA()
                        + "",
                    linea, cotizacionRedondeada + "");
              }

            }
          }
        }
        else if (linea.getAporteSENA() > 0
            && (linea.getDiasCcf() != 0
                || !encabezado.getTipoPlanilla()
                    .equals("X"))) {
          // Reached with zero or negative CCF days, where the days test holds only for a negative
          // count, so with zero days only an X planilla permits a positive amount.
          pCotizante.registrarErrores(CodigoError.APORTE_SENA_17, "2-67",
              pCotizante.getLineaTipoRegistro2().getAporteSENA() + "",
              linea, "0");

        }
      }

      else {

        this.senaEnCero(pCotizante);
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Regla para validacion del icbf en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void icbfPlanillaU(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      if (!linea.isTipoCotizanteIncluido(2, 3, 4, 12, 15, 16, 19, 23, 33, 34,
          35, 36, 40, 41, 42, 43, 44, 45, 47, 51, 52, 53, 54)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10, 11, 12))) {
        // Same structure as senaPlanillaU, applied to ICBF with field 2-69 and ICBF error codes.
        if (linea.getDiasCcf() > 0) {
          if (linea.getAporteICBF() > 0) {
            if (encabezado.isValidaCotizancionTarifas()) {
              this.icbfObligatorio(pCotizante);
            }
            else if (linea.getAporteICBF() == 0) {
              pCotizante.registrarErrores(CodigoError.APORTE_ICBF_19, "2-69",
                  pCotizante.getLineaTipoRegistro2()
                      .getAporteICBF() + "",
                  linea);
            }
            else if (encabezado.isValidaTopesRedondeos()) {
              Long cotizacionRedondeada = Calculador.obtenerValorCercano(
                  Long.toString(linea.getAporteICBF()), 100);
              if (cotizacionRedondeada != linea.getAporteICBF()) {
                pCotizante.registrarErrores(
                    CodigoError.APORTE_ICBF_18, "2-69",
                    pCotizante.getLineaTipoRegistro2().getAporteICBF()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }
          }
        }
        else if (linea.getAporteICBF() > 0
            && (linea.getDiasCcf() != 0
                || !encabezado.getTipoPlanilla()
                    .equals("X"))) {
          pCotizante.registrarErrores(CodigoError.APORTE_ICBF_17, "2-69",
              pCotizante.getLineaTipoRegistro2().getAporteICBF() + "",
              linea, "0");
        }

      }
      else {
        this.icbfEnCero(pCotizante);

      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Regla para validacion del ministerio en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void minPlanillaU(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // This list adds types 22, 31, 32 and 55 to the SENA and ICBF list, and aportantes whose
      // tipoEntidad is 2 also go to minEnCero.
      if (!linea.isTipoCotizanteIncluido(2, 3, 4, 12, 15, 16, 19, 22, 23, 31,
          32, 33, 34, 35, 36, 40, 41, 42, 43, 44, 45, 47, 51, 52, 53, 54, 55)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10, 11, 12))
          && encabezado.getRegistroAportante()
              .getTipoEntidad() != 2) {

        // Without positive CCF days, a positive MEN amount is an error regardless of planilla
        // type, unlike SENA and ICBF, which allow it on X planillas.
        if (linea.getDiasCcf() > 0) {
          if (linea.getAporteMEN() > 0) {
            if (encabezado.isValidaCotizancionTarifas()) {
              this.minObligatorio(pCotizante);
            }
            else if (linea.getAporteMEN() == 0) {
              pCotizante.registrarErrores(CodigoError.APORTE_MINISTERIO_16,
                  "2-73", pCotizante.getLineaTipoRegistro2().getAporteMEN()
                      + "",
                  linea);
            }
            else if (encabezado.isValidaTopesRedondeos()) {
              Long cotizacionRedondeada = Calculador.obtenerValorCercano(
                  Long.toString(linea.getAporteMEN()), 100);
              if (cotizacionRedondeada != linea.getAporteMEN()) {
                pCotizante.registrarErrores(
                    CodigoError.APORTE_MINISTERIO_15, "2-73",
                    pCotizante.getLineaTipoRegistro2().getAporteMEN()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }
          }
        }
        else if (linea.getAporteMEN() > 0) {
          if (!linea.isTipoCotizanteIncluido(31)) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_MINISTERIO_14, "2-73",
                pCotizante.getLineaTipoRegistro2().getAporteMEN() + "",
                linea, "0");
          }
        }

      }
      else {
        this.minEnCero(pCotizante);

      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Regla para validacion del esap en planilla U
   * 
   * @param pCotizante
   *          cotizante siendo procesado
   * @throws Exception
   *           error al realizar validacion
   */
  public void esapPlanillaU(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea;
      LineaRegistroTipo1 encabezado;

      linea = pCotizante.getLineaTipoRegistro2();
      encabezado = pCotizante.getLineaTipoRegistro1();

      // Same exclusions as minPlanillaU, including the tipoEntidad 2 rule, routed to esapEnCero.
      if (!linea.isTipoCotizanteIncluido(2, 3, 4, 12, 15, 16, 19, 22, 23, 31,
          32, 33, 34, 35, 36, 40, 41, 42, 43, 44, 45, 47, 51, 52, 53, 54, 55)
          && !(linea.isTipoCotizanteIncluido(3)
              && linea.isSubTipoCotizanteIncluido(10, 11, 12))
          && encabezado.getRegistroAportante()
              .getTipoEntidad() != 2) {

        if (linea.getDiasCcf() > 0) {
          if (linea.getAporteESAP() > 0) {
            if (encabezado.isValidaCotizancionTarifas()) {

              this.esapObligatorio(pCotizante);

            }
            else if (linea.getAporteESAP() == 0) {
              pCotizante.registrarErrores(CodigoError.APORTE_ESAP_15, "2-71",
                  pCotizante.getLineaTipoRegistro2().getAporteESAP()
                      + "",
                  linea);
            }

            else if (encabezado.isValidaTopesRedondeos()) {
              Long cotizacionRedondeada = Calculador.obtenerValorCercano(
                  Long.toString(linea.getAporteESAP()), 100);
              if (cotizacionRedondeada != linea.getAporteESAP()) {
                pCotizante.registrarErrores(
                    CodigoError.APORTE_ESAP_14, "2-71",
                    pCotizante.getLineaTipoRegistro2().getAporteESAP()
                        + "",
                    linea, cotizacionRedondeada + "");
              }
            }

          }
        }
        else {
          // Without positive CCF days any positive ESAP amount is an error, with no allowance for
          // X planillas.
          if (linea.getAporteESAP() > 0) {
            pCotizante.registrarErrores(CodigoError.APORTE_ESAP_13, "2-71",
                pCotizante.getLineaTipoRegistro2().getAporteESAP() + "",
                linea, "0");
          }
        }

      }
      else {
        this.esapEnCero(pCotizante);

      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el fondo de solidaridad x
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validarFondoSolidaridadX(Cotizante pCotizante) throws Exception {
    LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
    try {

      // Two independent checks that can both fire: a solidarity amount without AFP contribution
      // (type 30 subtipo 6 excepted), and, outside UGPP X planillas, a solidarity amount with no
      // subsistence amount.
      if (linea.getAportesFSPsolidaridad() > 0 &&
          !linea.isAportaAFP() && !(linea.getTipoCotizante() == 30
              && linea.getSubTipoCotizante() == 6)) {
        pCotizante.registrarErrores(CodigoError.FONDO_SOLIDARIDAD_5, "2-51",
            linea.getAportesFSPsolidaridad() + "", linea);
      }

      if (!pCotizante.getLineaTipoRegistro1().isPlanillaXUgpp()
          && linea.getAportesFSPsolidaridad() > 0 &&
          linea.getAportesFSPsubsistencia() == 0) {
        pCotizante.registrarErrores(CodigoError.FONDO_SOLIDARIDAD_6, "2-51",
            linea.getAportesFSPsolidaridad() + "", linea);
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el fondo de subsistema x
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validarFondoSubsistemaX(Cotizante pCotizante) throws Exception {
    LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
    try {

      // Mirror image of validarFondoSolidaridadX: subsistence without AFP contribution, then
      // subsistence without solidarity outside UGPP X planillas.
      if (linea.getAportesFSPsubsistencia() > 0 &&
          !linea.isAportaAFP() && !(linea.getTipoCotizante() == 30
              && linea.getSubTipoCotizante() == 6)) {
        pCotizante.registrarErrores(CodigoError.FONDO_SUBSISTENCIA_5,
            "2-52",
            linea.getAportesFSPsubsistencia() + "",
            linea);
      }

      if (!pCotizante.getLineaTipoRegistro1().isPlanillaXUgpp()
          && linea.getAportesFSPsubsistencia() > 0 &&
          linea.getAportesFSPsolidaridad() == 0) {
        pCotizante.registrarErrores(CodigoError.FONDO_SUBSISTENCIA_6, "2-52",
            linea.getAportesFSPsubsistencia() + "", linea);
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el aporte voluntario
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validaAporteVoluntario(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      /* Validaciones para campo 48 */
      if (linea.isAvp() && linea.getAporteVoluntarioAfiliadoAfp() == Constantes.APORTE_CERO
          && linea.getAporteVoluntarioAportanteAfp() == Constantes.APORTE_CERO) {
        // An AVP novelty with both voluntary fields at zero is an error; only the first applicable
        // of these three field-48 rules is reported.
        pCotizante.registrarErrores(CodigoError.APORTE_VOL_AFILIADO_4, "2-48",
            linea.getAporteVoluntarioAfiliadoAfp() + "", linea);
      }
      else if (!linea.isAvp() && linea.getAporteVoluntarioAfiliadoAfp() != Constantes.APORTE_CERO
          && !linea.getAfp().equals("25-14")) {
        // Without AVP the affiliate amount must be zero, except for AFP code "25-14", which the
        // next rule handles instead.
        pCotizante.registrarErrores(CodigoError.APORTE_VOL_AFILIADO_5, "2-48",
            linea.getAporteVoluntarioAfiliadoAfp() + "", linea,
            Constantes.APORTE_CERO.toString());
      }
      else if (linea.getAfp().equals("25-14")
          && linea.getAporteVoluntarioAfiliadoAfp() > 0) {
        // For "25-14" a positive affiliate amount is always reported, with or without AVP, because
        // the two rules above cannot catch it.
        pCotizante.registrarErrores(CodigoError.APORTE_VOL_AFILIADO_6, "2-48",
            linea.getAporteVoluntarioAfiliadoAfp() + "", linea,
            Constantes.APORTE_CERO.toString());
      }
      /* validaciones para el campo 49 */
      if (linea.getAfp().equals("25-14")
          && linea.getAporteVoluntarioAportanteAfp() > 0) {
        // The field 49 and field 53 checks are separate ifs, so they can add errors alongside a
        // field-48 error.
        pCotizante.registrarErrores(CodigoError.COTIZACION_VOLUNTARIO_2, "2-49",
            linea.getAporteVoluntarioAportanteAfp() + "",
            linea, Constantes.APORTE_CERO.toString());
      }
      /* validacion para el campo 53 */
      if (!linea.isAvp() && linea.getValorNoRetenidoApteVoluntario() > 0) {
        // Without AVP the non-retained voluntary value must not be positive.
        pCotizante.registrarErrores(
            CodigoError.NO_RETENIDO_APORTES_VOLUNTARIOS_4, "2-53",
            linea.getValorNoRetenidoApteVoluntario() + "", linea,
            Constantes.APORTE_CERO.toString());
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Valida total pension
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void validaTotalPension(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      Long totalAporte;
      long totalAporte1;
      // Same sum and obtenerValorCercano step as totalCotizacionpension, but every mismatch is
      // reported here regardless of planilla type.
      totalAporte1 = linea.getCotizacionObligatoriaAfp()
          + linea.getAporteVoluntarioAfiliadoAfp()
          + linea.getAporteVoluntarioAportanteAfp();
      totalAporte = Calculador
          .obtenerValorCercano(String.valueOf(totalAporte1), 100);

      if (totalAporte != linea.getTotalCotizacionAFP()) {
        pCotizante.registrarErrores(CodigoError.TOTAL_PENSION_2, "2-50",
            linea.getTotalCotizacionAFP() + "", linea, totalAporte + "");
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida la pension para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void pensionPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      // Totals for the original (A) lines and the corrected (C) lines come from the Cotizante and
      // are compared with each other below.
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        // In an Excel initial load the amount is computed rather than read: it is written into the
        // line and added to the C totals, so the checks below see it, and running this twice for
        // one line would add it to the totals twice.
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo" + encabezado.getAnnoPeriodoNOSalud());
        long cotRedondeada = Calculador.calcularCotizacion(
            Long.parseLong(lSalario),
            linea2.getSalarioBasico(), linea2.getDiasAfp(),
            linea2.getTarifaAfp() + "", Subsistema.AFP, linea2.getIbcAfp(),
            linea2.getTipoCotizante(), false, linea2.getSubTipoCotizante())[0];
        linea2.setCotizacionObligatoriaAfp(cotRedondeada);
        totalLineasC.setCotizacionObligatoriaAfp(
            totalLineasC.getCotizacionObligatoriaAfp() + cotRedondeada);
      }
      // An A line is checked only when payment was omitted, and then the obligatory and voluntary
      // amounts must be zero.
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        // Pension
        if (pCotizante.isOmisionPago()) {
          this.pensionEnCero(pCotizante);
          this.aporteVoluntarioCero(pCotizante);
        }
      }
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
        // By default a C total lower than the A total is a difference (APORTE_PLANILLA_N_2); for a
        // cotizante without correction any difference counts and the code becomes
        // APORTE_PLANILLA_N_6.
        boolean diferencias = totalLineasC
            .getCotizacionObligatoriaAfp() < totalLineasA
                .getCotizacionObligatoriaAfp();

        // codigoError is shared by the pension check and both FSP checks, so once any of them
        // switches it to N_6, every later report in this method uses N_6, including the pension
        // difference at the end.
        CodigoError codigoError = CodigoError.APORTE_PLANILLA_N_2;

        if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante,
            TipoValidacion.APORTE,
            net.dordelix.pila.nucleo.Subsistema.PENSION)) {
          diferencias = totalLineasC
              .getCotizacionObligatoriaAfp() != totalLineasA
                  .getCotizacionObligatoriaAfp();
          codigoError = CodigoError.APORTE_PLANILLA_N_6;
        }
        // Fondo de solidaridad
        boolean diferenciasfSPS = totalLineasC
            .getAportesFSPsolidaridad() < totalLineasA
                .getAportesFSPsolidaridad();
        if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante,
            TipoValidacion.APORTE_FSP,
            net.dordelix.pila.nucleo.Subsistema.PENSION)) {
          diferenciasfSPS = totalLineasC
              .getAportesFSPsolidaridad() != totalLineasA
                  .getAportesFSPsolidaridad();
          codigoError = CodigoError.APORTE_PLANILLA_N_6;
        }

        // An FSP difference is reported and ends the method, so none of the later pension checks
        // run for the line.
        if (diferenciasfSPS) {

          pCotizante.registrarErrores(codigoError,
              "Aporte Fondo Solidaridad", "2-51", totalLineasC
                  .getAportesFSPsolidaridad()
                  + "",
              linea2);
          return;
        }
        // Fondo de subsistencia
        boolean diferenciasfSPSU = totalLineasC
            .getAportesFSPsubsistencia() < totalLineasA
                .getAportesFSPsubsistencia();
        if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante,
            TipoValidacion.APORTE_FSP,
            net.dordelix.pila.nucleo.Subsistema.PENSION)) {
          diferenciasfSPSU = totalLineasC
              .getAportesFSPsubsistencia() != totalLineasA
                  .getAportesFSPsubsistencia();
          codigoError = CodigoError.APORTE_PLANILLA_N_6;
        }

        if (diferenciasfSPSU) {

          pCotizante.registrarErrores(codigoError,
              "Aporte Fondo Subsistencia", "2-52", totalLineasC
                  .getAportesFSPsubsistencia()
                  + "",
              linea2);
          return;
        }

        // A positive amount from a cotizante who does not contribute to pension is reported with 0
        // expected and ends the method.
        if (linea2.getCotizacionObligatoriaAfp() > 0
            && !ValidadorCotizanteSubsistema
                .cotizanteAportaPension(pCotizante,
                    TipoValidacion.APORTE)) {

          pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_1, "Pension",
              "2-47", linea2.getCotizacionObligatoriaAfp() + "",
              linea2, Constantes.CERO + "");
          return;
        }
        else if (linea2.isRetP() && !totalLineasA.isRetPLineaA()) {
          // A RetP flag on the C line that the A totals lack needs a changed contribution: it is
          // an error when the amount is zero, or when days and IBC equal the A totals outside an
          // omitted-novelties planilla.
          boolean error = (linea2.getCotizacionObligatoriaAfp() == 0)
              || ((totalLineasC.getDiasAfp() == totalLineasA.getDiasAfp()
                  && totalLineasC.getIbcAfp() == totalLineasA.getIbcAfp())
                  && !encabezado.getFinalidadPlanilla()
                      .equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));
          if (error) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_3, "Pension", "2-47", linea2
                    .getCotizacionObligatoriaAfp() + "",
                linea2);
            return;
          }
        }
        // Correcciones AC

        boolean tieneDiferenciasAC = (totalLineasA.getDiasAfp() != totalLineasC
            .getDiasAfp()) || (totalLineasA.getIbcAfp() != totalLineasC
                .getIbcAfp())
            || totalLineasA.getCotizacionObligatoriaAfp() != totalLineasC
                .getCotizacionObligatoriaAfp()
            || linea2.isExtranjeroNoObligadoCotizar();
        // On an omitted-novelties planilla that corrects only risks, any pension difference, an
        // omitted payment or the foreigner flag is an error.
        if ((tieneDiferenciasAC || pCotizante.isOmisionPago())
            && encabezado.getFinalidadPlanilla()
                .equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
            && pCotizante.isCorreccionSoloRiesgos()) {
          pCotizante
              .registrarErrores(
                  CodigoError.APORTE_PLANILLA_N_5, "Pension", "2-47", totalLineasC
                      .getCotizacionObligatoriaAfp()
                      + "",
                  linea2);
          return;
        }
        // realiza calculo de pension
        if (pCotizante.isRealizaAporteAFP()) {
          // Only after all early exits does the full pension check run, for AFP contributors,
          // followed by both FSP validations; the difference flag computed at the start is
          // reported last.
          this.pension(pCotizante);
        }
        validarFondoSolidaridad(pCotizante);
        validarFondoSubsistencia(pCotizante);

        if (diferencias) {
          pCotizante.registrarErrores(codigoError, "Pension", "2-47", totalLineasC
              .getCotizacionObligatoriaAfp()
              + "",
              linea2);
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida la salud para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void saludPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

      /** Aportante excluido de la validacion de aportes a salud */
      boolean seEncuentraUnivCordoba = ParametrosInterssi
          .seEncuentraValorEnListado("noValidarSaludDiasIbcUnivCordoba",
              encabezado.getRegistroAportante().getNumeroIdentificacion());

      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        // As in pensionPlanillaN, the Excel load writes the computed EPS amount into the line and
        // the C totals, and Long.parseLong throws if the year's wage is missing.
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo" + encabezado.getAnnoPeriodoNOSalud());
        long cotRedondeada = Calculador.calcularCotizacion(Long.parseLong(
            lSalario),
            linea2.getSalarioBasico(), linea2.getDiasEps(),
            linea2.getTarifaEps() + "", Subsistema.EPS, linea2.getIbcEps(),
            linea2.getTipoCotizante(), false, linea2.getSubTipoCotizante())[0];
        linea2.setCotizacionObligatoriaEps(cotRedondeada);
        totalLineasC.setCotizacionObligatoriaEps(
            totalLineasC.getCotizacionObligatoriaEps() + cotRedondeada);
      }

      // An A line with omitted payment must report zero; otherwise validarPlanillaNLineaA checks
      // that a zero or non-zero amount agrees with the tarifa and IBC.
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        if (pCotizante.isOmisionPago()) {
          this.saludEnCero(pCotizante);
        }
        else {
          validarPlanillaNLineaA(
              linea2.getCotizacionObligatoriaEps(),
              linea2.getTarifaEps(),
              linea2.getIbcEps(),
              net.dordelix.pila.nucleo.Subsistema.SALUD,
              pCotizante);

        }

      }
      // Order on a C line: salud computation, total comparison, contributor check, then the
      // omitted-novelties check; each error from the last three ends the method.
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {

        if (pCotizante.isRealizaAporteEPS()) {
          this.salud(pCotizante);
        }

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.SALUD)) {
          if (totalLineasC.getCotizacionObligatoriaEps() != totalLineasA
              .getCotizacionObligatoriaEps()) {
            pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_6,
                "Salud", "2-55", totalLineasC
                    .getCotizacionObligatoriaEps()
                    + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC.getCotizacionObligatoriaEps() < totalLineasA
              .getCotizacionObligatoriaEps()) {
            pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_2,
                "Salud", "2-55", totalLineasC
                    .getCotizacionObligatoriaEps()
                    + "",
                linea2);
            return;
          }
        }

        // Aportantes on the exclusion list read at the start skip only this contributor check; the
        // other C-line checks still apply to them.
        if ((linea2.getCotizacionObligatoriaEps() > 0
            && !ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante,
                TipoValidacion.APORTE)) && !seEncuentraUnivCordoba) {
          pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_1, "Salud",
              "2-55", linea2
                  .getCotizacionObligatoriaEps() + "",
              linea2, Constantes.CERO + "");
          return;
        }

        // Correcciones AC
        boolean tieneDiferenciasAC = (totalLineasA.getDiasEps() != totalLineasC
            .getDiasEps())
            || (totalLineasA.getIbcEps() != totalLineasC.getIbcEps())
            || (totalLineasA.getCotizacionObligatoriaEps() != totalLineasC
                .getCotizacionObligatoriaEps())
            || (linea2.isColombianoResideExterior());
        // Here the Colombian-abroad flag, rather than the pension foreigner flag, counts as a
        // difference between A and C.
        if ((tieneDiferenciasAC || pCotizante.isOmisionPago())
            && encabezado.getFinalidadPlanilla()
                .equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
            && pCotizante.isCorreccionSoloRiesgos()) {
          pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_5,
              "Salud", "2-55", totalLineasC
                  .getCotizacionObligatoriaEps()
                  + "",
              linea2);
          return;
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Valida lineas tipo A para planilla N
   * 
   * @param cotizacion
   * @param tarifa
   * @param ibc
   * @param subsistema
   * @param pCotizante
   *          : cotizante que se valida
   */
  private void validarPlanillaNLineaA(long cotizacion, double tarifa, long ibc,
      net.dordelix.pila.nucleo.Subsistema subsistema, Cotizante pCotizante) {
    // The field code is chosen from the subsystem, and a constant not listed in the switch leaves
    // it empty.
    String campo = "";

    switch (subsistema) {
      case PENSION:
        campo = "2-47";
        break;
      case SALUD:
        campo = "2-55";
        break;
      case RIESGOS:
        campo = "2-63";
        break;
      case CAJAS:
        campo = "2-65";
        break;
      case SENA:
        campo = "2-67";
        break;
      case ICBF:
        campo = "2-69";
        break;
      case ESAP:
        campo = "2-71";
        break;
      case MINEDU:
        campo = "2-73";
        break;
      default:
        break;
    }

    LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();

    boolean exoneradoConSln = linea2.isCotizanteExoneradoLey1607()
        && linea2.isSLNX();
    // Outside SALUD, an amount is expected whenever the tarifa is positive.
    boolean cotizacionNoCero = tarifa > 0;
    if (subsistema.equals(net.dordelix.pila.nucleo.Subsistema.SALUD)) {

      // For SALUD an amount is expected unless the line is exonerated with an SLN X novelty, has
      // an SLN C novelty, is a Colombian abroad or is one of two excluded types; otherwise a
      // positive tarifa or IBC suffices, so tarifa 0 with IBC 500,000 still expects an amount.
      cotizacionNoCero = !exoneradoConSln
          && !linea2.isSLNC()
          && !linea2.isColombianoResideExterior()
          && linea2.getTipoCotizante() != TipoCotizante.BENEFICIARIO_UPC_ADICIONAL
              .getValue()
              && linea2.getTipoCotizante() != TipoCotizante.DEPENDIENTE_REGIMEN_ESPECIAL_Y_EXCEPCION
                  .getValue()
                  && (tarifa > 0 || ibc > 0);
    }

    // An expected amount reported as zero gives COTIZACION_MAYOR_CERO; otherwise a positive tarifa
    // on a zero IBC gives COTIZACION_CERO with 0 expected, whatever the amount.
    if (cotizacionNoCero && cotizacion == 0) {
      pCotizante.registrarErrores(
          CodigoError.COTIZACION_MAYOR_CERO,
          subsistema.name(), campo, cotizacion + "",
          linea2);
    }
    else if (ibc == 0 && tarifa > 0) {
      pCotizante.registrarErrores(
          CodigoError.COTIZACION_CERO,
          subsistema.name(), campo, cotizacion + "",
          linea2,
          Constantes.CERO.toString());
    }
  }

  /**
   * valida los riesgos para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void riesgosPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();

      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {

        // Same Excel-load step for the ARL amount, written into the line and added to the C totals
        // before the checks below.
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo"
                + encabezado.getAnnoPeriodoNOSalud());
        long cotRedondeada = Calculador.calcularCotizacion(Long.parseLong(
            lSalario),
            linea2.getSalarioBasico(), linea2.getDiasArp(),
            linea2.getTarifaArp() + "", Subsistema.ARP, linea2.getIbcArp(),
            linea2.getTipoCotizante(), false, linea2.getSubTipoCotizante())[0];
        linea2.setCotizacionObligatoriaArp(cotRedondeada);
        totalLineasC.setCotizacionObligatoriaArp(
            totalLineasC.getCotizacionObligatoriaArp() + cotRedondeada);
      }

      // An A line is checked only with omitted payment, through riesgosEnCero.
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        // Riesgos
        if (pCotizante.isOmisionPago()) {
          this.riesgosEnCero(pCotizante);
        }
      }
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
        // For C lines the full risk computation runs first for ARL contributors, and its errors do
        // not stop the total comparisons that follow.
        if (pCotizante.isRealizaAporteARL()) {
          this.riesgos(pCotizante);
        }

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.RIESGOS)) {

          if (totalLineasC
              .getCotizacionObligatoriaArp() != totalLineasA
                  .getCotizacionObligatoriaArp()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Riesgos", "2-63",
                totalLineasC.getCotizacionObligatoriaArp() + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC
              .getCotizacionObligatoriaArp() < totalLineasA
                  .getCotizacionObligatoriaArp()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_2, "Riesgos", "2-63",
                totalLineasC.getCotizacionObligatoriaArp() + "",
                linea2);
            return;
          }
        }

        // Type 47 may not carry a positive ARL amount on a C line, even when
        // cotizanteAportaRiesgos holds.
        if (linea2.getCotizacionObligatoriaArp() > 0
            && (!ValidadorCotizanteSubsistema
                .cotizanteAportaRiesgos(pCotizante)
                || linea2.isTipoCotizanteIncluido(
                    new int[] {
                        47
                    }))) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PLANILLA_N_1, "Riesgos", "2-63", linea2
                  .getCotizacionObligatoriaArp() + "",
              linea2, Constantes.CERO + "");
          return;
        }
        else if ((linea2.isIngR() && !totalLineasA.isIngRLineaA())
            || (linea2.isRetR() && !totalLineasA.isRetRLineaA())) {
          // An IngR or RetR flag on the C line that the A totals lack follows the same rule as
          // pension's RetP check: zero amount, or unchanged days and IBC outside an
          // omitted-novelties planilla, is an error.
          boolean error = (linea2.getCotizacionObligatoriaArp() == 0)
              || ((totalLineasC.getDiasArp() == totalLineasA.getDiasArp()
                  && totalLineasC.getIbcArp() == totalLineasA.getIbcArp()) && !encabezado
                      .getFinalidadPlanilla().equals(
                          FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));
          if (error) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_3, "Riesgos", "2-63", linea2
                    .getCotizacionObligatoriaArp() + "",
                linea2);
            return;
          }
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida las cajas para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void cajasPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        String lSalario = ConfiguracionesHelper.getMapaParametros()
            .get("salarioMinimo"
                + encabezado.getAnnoPeriodoNOSalud());
        // Unlike cajas, this call has no extra boolean, and element 0 is stored as the line's CCF
        // amount and added to the C totals.
        long cotRedondeada = Calculador.calcularCotizacion(Long.parseLong(
            lSalario),
            linea2.getSalarioBasico(), linea2.getDiasCcf(),
            linea2.getTarifaCCF() + "", Subsistema.PARAFISCALES,
            linea2.getIbcCcf(),
            linea2.getTipoCotizante(), false, linea2.getSubTipoCotizante())[0];
        linea2.setAporteCCF(cotRedondeada);
        totalLineasC.setAporteCCF(totalLineasC.getAporteCCF() + cotRedondeada);
      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {
        if (pCotizante.isOmisionPago()) {
          this.cajasEnCero(pCotizante);
        }

      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
        // The full cajas check runs first for CCF contributors, and its errors do not stop the
        // total comparisons that follow.
        if (pCotizante.isRealizaAporteCCF()) {
          this.cajas(pCotizante);
        }

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.CAJAS)) {
          if (totalLineasC.getAporteCCF() != totalLineasA.getAporteCCF()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Cajas", "2-65", totalLineasC
                    .getAporteCCF() + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC.getAporteCCF() < totalLineasA.getAporteCCF()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_2, "Cajas", "2-65", totalLineasC
                    .getAporteCCF() + "",
                linea2);
            return;
          }
        }

        if (linea2.getAporteCCF() > 0
            && !ValidadorCotizanteSubsistema
                .cotizanteAportaCCF(pCotizante)) {

          pCotizante.registrarErrores(
              CodigoError.APORTE_PLANILLA_N_1, "Cajas", "2-65", linea2
                  .getAporteCCF() + "",
              linea2, Constantes.CERO + "");
          return;
        }
        else if ((linea2.isIngC() && !totalLineasA.isIngCLineaA())
            || (linea2.isRetC() && !totalLineasA.isRetCLineaA())) {
          // IngC and RetC flags follow the same rule as risks, using the CCF days and CCF IBC
          // totals.
          boolean error = (linea2.getAporteCCF() == 0)
              || ((totalLineasC.getDiasccf() == totalLineasA.getDiasccf()
                  && totalLineasC.getIbcCcf() == totalLineasA.getIbcCcf()) && !encabezado
                      .getFinalidadPlanilla().equals(
                          FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));
          if (error) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_3, "Cajas", "2-65", linea2
                    .getAporteCCF() + "",
                linea2);
            return;
          }
        }
        // Correcciones AC
        boolean tieneDiferenciasAC = (totalLineasA.getDiasccf() != totalLineasC
            .getDiasccf())
            || (totalLineasA.getIbcCcf() != totalLineasC
                .getIbcCcf())
            || (totalLineasA.getAporteCCF() != totalLineasC
                .getAporteCCF());
        // Differences in CCF days, IBC or amount, or an omitted payment, are errors on an
        // omitted-novelties planilla that corrects only risks.
        if ((tieneDiferenciasAC || pCotizante.isOmisionPago())
            && encabezado.getFinalidadPlanilla()
                .equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
            && pCotizante.isCorreccionSoloRiesgos()) {
          pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_N_5,
              "Cajas", "2-65", totalLineasC
                  .getAporteCCF()
                  + "",
              linea2);
          return;
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el sena para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void senaPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {

        /** Validacion de parafiscales por UP */
        BigDecimal cotSENARedUP = calcularCotizacionParafiscales(
            pCotizante.getLineaTipoRegistro2().getTarifaSENA(),
            pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

        // The Excel load stores the amount from calcularCotizacionParafiscales, already a multiple
        // of 100, and adds it to the C totals.
        linea2.setAporteSENA(cotSENARedUP.longValue());
        totalLineasC.setAporteSENA(
            totalLineasC.getAporteSENA() + linea2.getAporteSENA());
      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {
        if (pCotizante.isOmisionPago()) {
          this.senaEnCero(pCotizante);
        }

      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {

        // senaObligatorio always runs for C lines, with no contributor flag as in the other
        // subsystems, and its errors do not stop the total comparisons.
        this.senaObligatorio(pCotizante);

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.SENA)) {
          if (totalLineasC.getAporteSENA() != totalLineasA.getAporteSENA()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Sena", "2-67", totalLineasC
                    .getAporteSENA() + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC.getAporteSENA() < totalLineasA.getAporteSENA()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_2, "Sena", "2-67", totalLineasC
                    .getAporteSENA() + "",
                linea2);
            return;
          }
        }

        if (linea2.getAporteSENA() > 0
            && !ValidadorCotizanteSubsistema
                .cotizanteAportaSENA(pCotizante)) {

          pCotizante.registrarErrores(
              CodigoError.APORTE_PLANILLA_N_1, "Sena", "2-67", linea2
                  .getAporteSENA() + "",
              linea2, Constantes.CERO + "");
          return;
        }

        else if (encabezado.getFinalidadPlanilla()
            .equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)
            && linea2.getAporteSENA() == 0) {
          // On a LIQUIDACION_PRESTACIONES planilla a zero SENA amount is always an error, since
          // the branch above catches only positive amounts.
          pCotizante
              .registrarErrores(
                  CodigoError.PARAFISCALES_PLANILLA_N,
                  "Aporte Sena", "2-67", linea2
                      .getAporteSENA() + "",
                  linea2);
          return;
        }

      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el icbf para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void icbfPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        /** Validacion de parafiscales por UP */
        BigDecimal cotizacion = calcularCotizacionParafiscales(
            pCotizante.getLineaTipoRegistro2().getTarifaICBF(),
            pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());
        // Same Excel-load step as SENA, using the ICBF tarifa and the other-parafiscales IBC.
        linea2.setAporteICBF(cotizacion.longValue());
        totalLineasC.setAporteICBF(
            totalLineasC.getAporteICBF() + linea2.getAporteICBF());

      }
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        if (pCotizante.isOmisionPago()) {
          this.icbfEnCero(pCotizante);
        }

      }
      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {

        // icbfObligatorio always runs for C lines before the totals are compared.
        this.icbfObligatorio(pCotizante);

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.ICBF)) {
          if (totalLineasC.getAporteICBF() != totalLineasA.getAporteICBF()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Icbf", "2-69", totalLineasC
                    .getAporteICBF() + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC.getAporteICBF() < totalLineasA.getAporteICBF()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_2, "Icbf", "2-69", totalLineasC
                    .getAporteICBF() + "",
                linea2);
            return;
          }
        }

        if (linea2.getAporteICBF() > 0
            && !ValidadorCotizanteSubsistema
                .cotizanteAportaICBF(pCotizante)) {

          pCotizante.registrarErrores(
              CodigoError.APORTE_PLANILLA_N_1, "Icbf", "2-69", linea2
                  .getAporteICBF() + "",
              linea2, Constantes.CERO + "");
          return;
        }

        else if (encabezado.getFinalidadPlanilla()
            .equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)
            && linea2.getAporteICBF() == 0) {

          // On a LIQUIDACION_PRESTACIONES planilla a zero ICBF amount is always an error, as for
          // SENA.
          pCotizante.registrarErrores(
              CodigoError.PARAFISCALES_PLANILLA_N,
              "Aporte Icbf", "2-69", linea2
                  .getAporteICBF() + "",
              linea2);
          return;
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el esap para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void esapPlanillaN(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        /** Validacion de parafiscales por UP */
        BigDecimal cotizacion = calcularCotizacionParafiscales(
            pCotizante.getLineaTipoRegistro2().getTarifaESAP(),
            pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

        // Same Excel-load step, using the ESAP tarifa and the other-parafiscales IBC.
        linea2.setAporteESAP(cotizacion.longValue());
        totalLineasC.setAporteESAP(
            totalLineasC.getAporteESAP() + linea2.getAporteESAP());
      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        if (pCotizante.isOmisionPago()) {
          this.esapEnCero(pCotizante);
        }
      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {

        // Unlike SENA and ICBF, the liquidation rule here runs before the total comparison and
        // only for aportantes flagged isAportaEM, and there is no separate contributor check.
        this.esapObligatorio(pCotizante);

        if (encabezado.getFinalidadPlanilla()
            .equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)
            && linea2.getAporteESAP() == 0
            && encabezado.getRegistroAportante().isAportaEM()) {

          pCotizante.registrarErrores(
              CodigoError.PARAFISCALES_PLANILLA_N,
              "Aporte Esap", "2-71", linea2.getAporteESAP() + "",
              linea2);
          return;
        }

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.ESAP)) {
          if (totalLineasC.getAporteESAP() != totalLineasA.getAporteESAP()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Esap", "2-71", totalLineasC
                    .getAporteESAP() + "",
                linea2);
            return;
          }
        }
        else if (totalLineasC.getAporteESAP() < totalLineasA.getAporteESAP()) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PLANILLA_N_2, "Esap", "2-71", totalLineasC
                  .getAporteESAP() + "",
              linea2);
          return;
        }

      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida el minisiterio de educacion para planilla N
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void minPlanillaN(Cotizante pCotizante) throws Exception {
    try {

      LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();

      LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
      LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
      LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
      /** En el cargue inicial desde Excel se calcula la cotizacion */
      if (encabezado.getTipoArchivoExcelN() != 0 && encabezado.isCargueInicio()) {
        /** Validacion de parafiscales por UP */
        BigDecimal cotizacion = calcularCotizacionParafiscales(
            pCotizante.getLineaTipoRegistro2().getTarifaMEN(),
            pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales());

        // Same Excel-load step, using the MEN tarifa and the other-parafiscales IBC.
        linea2.setAporteMEN(cotizacion.longValue());
        totalLineasC.setAporteMEN(
            totalLineasC.getAporteMEN() + linea2.getAporteMEN());

      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A') {

        if (pCotizante.isOmisionPago()) {
          this.minEnCero(pCotizante);
        }

      }

      if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
        // Order here is minObligatorio, total comparison, then the liquidation rule for isAportaEM
        // aportantes, the reverse of esapPlanillaN.
        this.minObligatorio(pCotizante);

        if (ValidadorCotizantePlanillaN
            .esCotizanteSinCorreccion(pCotizante, TipoValidacion.APORTE,
                net.dordelix.pila.nucleo.Subsistema.MINEDU)) {
          if (totalLineasC.getAporteMEN() != totalLineasA.getAporteMEN()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_6, "Ministerio", "2-73", totalLineasC
                    .getAporteMEN() + "",
                linea2);
            return;
          }
        }
        else {
          if (totalLineasC.getAporteMEN() < totalLineasA.getAporteMEN()) {
            pCotizante.registrarErrores(
                CodigoError.APORTE_PLANILLA_N_2, "Ministerio", "2-73", totalLineasC
                    .getAporteMEN() + "",
                pCotizante.getLineaTipoRegistro2());
            return;
          }
        }
        if (encabezado.getFinalidadPlanilla()
            .equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)
            && linea2.getAporteMEN() == 0 && encabezado.getRegistroAportante().isAportaEM()) {
          pCotizante.registrarErrores(
              CodigoError.PARAFISCALES_PLANILLA_N,
              "Aporte Ministerio", "2-73", linea2
                  .getAporteMEN() + "",
              linea2);
          return;
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * **Validacion de parafiscales de SENA
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void senaOpcional(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      /**
       * Casos donde el IBC por otros parafiscales es cero, pago parafiscales es
       * omitido
       */
      if (linea.getIbcOtrosParafiscales() > 0 && linea.getDiasccf() > 0
          && linea.getTarifaSENA() > 0) {
        // senaObligatorio runs only with positive other-parafiscales IBC, CCF days and SENA
        // tarifa; if any of the three is zero or less, the amount must be zero.
        this.senaObligatorio(pCotizante);
      }
      else {
        if (pCotizante.getLineaTipoRegistro2().getAporteSENA() != 0) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PARAFISCALES_1, "SENA", "2-67",
              pCotizante.getLineaTipoRegistro2().getAporteSENA() + "",
              linea, Constantes.CERO.toString());
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * **Validacion de parafiscales de ICBF
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void icbfOpcional(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
      /**
       * Casos donde el IBC por otros parafiscales es cero, pago parafiscales es
       * omitido
       */
      if (linea.getIbcOtrosParafiscales() > 0 && linea.getDiasccf() > 0
          && linea.getTarifaICBF() > 0) {

        // Same three positive conditions as senaOpcional, using the ICBF tarifa.
        this.icbfObligatorio(pCotizante);
      }
      else {
        if (pCotizante.getLineaTipoRegistro2().getAporteICBF() != 0) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PARAFISCALES_1, "ICBF", "2-69",
              pCotizante.getLineaTipoRegistro2().getAporteICBF() + "",
              linea, Constantes.CERO.toString());
        }
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * **Validacion de parafiscales para ESAP
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void esapOpcional(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

      // Here the CCF code, not the IBC or days, decides whether ESAP is validated as obligatory.
      if (linea.getCcf() != null && !linea.getCcf().equals("SINCCF")
          && !linea.getCcf().equals("")) {
        this.esapObligatorio(pCotizante);
      }
      else {
        if (linea.getAporteESAP() != 0) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PARAFISCALES_1, "ESAP", "2-71",
              linea.getAporteESAP() + "", linea,
              Constantes.CERO.toString());
        }
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * **Validacion de parafiscales para MEN
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void minOpcional(Cotizante pCotizante) throws Exception {
    try {
      LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

      // As in esapOpcional, a named CCF code decides whether MEN is validated as obligatory.
      if (linea.getCcf() != null && !linea.getCcf().equals("SINCCF")
          && !linea.getCcf().equals("")) {
        this.minObligatorio(pCotizante);
      }
      else {
        if (linea.getAporteMEN() != 0) {
          pCotizante.registrarErrores(
              CodigoError.APORTE_PARAFISCALES_1, "MINISTERIO", "2-73",
              linea.getAporteMEN() + "", linea,
              Constantes.CERO.toString());
        }
      }

    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * valida la pension en cero
   * 
   * @param pCotizante
   * @throws Exception
   */
  public void pensionEnCero(Cotizante pCotizante) throws Exception {
    LineaRegistroTipo2 linea = null;
    try {

      linea = pCotizante.getLineaTipoRegistro2();
      // Identical to validarPensionCero; pensionPlanillaN uses this one for A lines with omitted
      // payment.
      if (pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() != 0) {
        pCotizante.registrarErrores(CodigoError.COTIZACION_PENSION_9, "2-47",
            pCotizante.getLineaTipoRegistro2()
                .getCotizacionObligatoriaAfp() + "",
            linea, "0");
      }

    }
    catch (Exception e) {

      throw e;
    }
  }

  /**
   * Calcula el valor de la cotización para el subsistema de parafiscales.
   * 
   * @param pTarifa
   *          Porcentaje a aplicar para la obtencion del valor de la cotizacion
   * @param pIbc
   *          Ingreso base para el calculo del valor de la cotizacion
   * 
   * @return Valor calculado de la cotizacion
   */
  private BigDecimal calcularCotizacionParafiscales(double pTarifa, long pIbc) {
    /** Calculo manual de la cotizacion */
    BigDecimal tarifaAportesSENA = new BigDecimal(pTarifa + "");
    // The tarifa goes through its String form, so 0.02 becomes exactly 0.02, and the long IBC is
    // exact as well.
    BigDecimal ibc = new BigDecimal(pIbc);

    // With an IBC of 1,234,567 and a tarifa of 0.02 the exact product is 24,691.34.
    BigDecimal ingresoBaseCotCCF = (ibc.multiply(tarifaAportesSENA));
    // Rounding mode 0 is BigDecimal.ROUND_UP, so any fraction raises the amount by one: 24,691.34
    // becomes 24,692.
    ingresoBaseCotCCF = ingresoBaseCotCCF.setScale(0, 0);

    // Dividing an integer by 100 always terminates, so divide needs no MathContext; rounding up
    // again and multiplying by 100 gives the next multiple of 100, here 24,700.
    BigDecimal cotSENARedUP = ingresoBaseCotCCF
        .divide(new BigDecimal(100))
        .setScale(0, 0)
        .multiply(new BigDecimal(100));
    // Every SENA, ICBF, ESAP and MEN expected amount in this class comes from this result,
    // compared through intValue or stored through longValue.
    return cotSENARedUP;

  }
}
