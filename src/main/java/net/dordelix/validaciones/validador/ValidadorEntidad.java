/*
 * Checks the administrator codes on one cotizante's lines against the rules for health (EPS),
 * pension (AFP), occupational risk (ARL/ARP) and the family compensation fund (CCF), and records
 * each failure on that cotizante. Every method reads the header record (LineaRegistroTipo1) and
 * the detail record (LineaRegistroTipo2) from the Cotizante it receives, and the class keeps no
 * fields of its own. The variants for optional fields, planillas U and N, cotizante types and
 * transfers decide which rule applies. They then either record an error directly or call salud,
 * pension, riesgos or cajas, or the matching "No" method that forbids a code. Whether an
 * administrator is active for a period is left to Utilidades.validarAdministradoraActiva or its
 * special-indicator variant. Lookup data comes from ConfiguracionesHelper maps and
 * ParametrosInterssi parameter lists.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.util.ParametrosInterssi;
import com.jtccia.validador.administradoras.AdministradorasInterssi;
import com.jtccia.validador.administradoras.Prestadora;

import java.sql.Connection;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.PlanillaAsociadaDTO;
import net.dordelix.validaciones.to.ValidacionErrorTO;

/**
 * Each check reports through registrarErrores with an error code, a field tag such as "2-33", the
 * value found, the detail line and sometimes an expected value. Only validarAFPActiva returns a
 * result; every other method works by side effect on the Cotizante.
 */
public class ValidadorEntidad
{
    /**
     * Health rule. When cotizanteAportaSalud requires health, a missing EPS is an error, and a
     * reported one must pass the activity lookup before the "RES011" and type 30 checks run. When
     * health is not required, reporting an EPS anyway records CODIGO_EPS_13 with "SINEPS" as the
     * expected value.
     */
    public void salud(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.ENTIDAD)) {
                // A false isAportaEps is not an error by itself. A line whose
                // getColombianoResideExterior is "X" falls to the else branch and has its EPS
                // looked up.
                if (!linea.isAportaEps() && !linea.getColombianoResideExterior().equals("X")) {
                    pCotizante.registrarErrores(CodigoError.CODIGO_EPS_12, "2-33", "", linea);
                }
                else {
                    // The lookup uses the health period year and month from the header and the
                    // "--EPS" suffix. Only a non-null result is recorded, and it carries both the
                    // error code and the expected value.
                    ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getEps(), Constantes.SUBSISTEMA_EPS, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoSalud(), "--EPS", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                    if (validacionErrorTO != null) {
                        pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, validacionErrorTO.getValorEsperado());
                    }
                    else if (pCotizante.getLineaTipoRegistro1().getRegistroAportante().getTipoAportante() != 5 && pCotizante.getLineaTipoRegistro2().getEps().equals("RES011")) {
                        // Reached only after the EPS passed the activity lookup. Any aportante
                        // whose type is not 5 may not report "RES011".
                        pCotizante.registrarErrores(CodigoError.CODIGO_EPS_18, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                    }
                    else if (pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 30) {
                        // For type 30 the required code depends on two flags. With neither
                        // exoneration nor residence abroad it must be "MIN002"; abroad without
                        // exoneration, "MIN003"; exonerated, "SINEPS" either way. For example, an
                        // exonerated cotizante living abroad with EPS "MIN003" fails the fourth
                        // test and records COT_30_OBLI_SINEPS_CONEXO_COLEXT.
                        if (!pCotizante.getLineaTipoRegistro2().getEps().equals("MIN002") && !pCotizante.getLineaTipoRegistro2().isCotizanteExoneradoLey1607() && !pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
                            pCotizante.registrarErrores(CodigoError.COT_30_OBLI_MIN002_SINEXO, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                        }
                        else if (!pCotizante.getLineaTipoRegistro2().getEps().equals("MIN003") && !pCotizante.getLineaTipoRegistro2().isCotizanteExoneradoLey1607() && pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
                            pCotizante.registrarErrores(CodigoError.COT_30_OBLI_MIN003_COLEXT, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                        }
                        else if (!pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") && pCotizante.getLineaTipoRegistro2().isCotizanteExoneradoLey1607() && !pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
                            pCotizante.registrarErrores(CodigoError.COT_30_OBLI_SINEPS_CONEXO, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                        }
                        else if (!pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") && pCotizante.getLineaTipoRegistro2().isCotizanteExoneradoLey1607() && pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
                            pCotizante.registrarErrores(CodigoError.COT_30_OBLI_SINEPS_CONEXO_COLEXT, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                        }
                    }
                }
            }
            else if (linea.isAportaEps()) {
                // A cotizante not required to contribute to health must not report an EPS.
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_13, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), pCotizante.getLineaTipoRegistro2(), "SINEPS");
            }
        }
        catch (Exception e) {
            // Exceptions propagate unchanged to the caller. Errors registered before the failure
            // stay on the Cotizante.
            throw e;
        }
    }
    
    /**
     * Health-forbidden rule, and only "SINEPS" passes. A non-blank code other than "SINEPS"
     * records CODIGO_EPS_11, and a null or blank code records CODIGO_EPS_20, both expecting
     * "SINEPS".
     */
    public void saludNo(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            // The null test comes first so trim is never called on null. A value of only spaces
            // counts as blank here.
            if (pCotizante.getLineaTipoRegistro2().getEps() != null && !pCotizante.getLineaTipoRegistro2().getEps().trim().equals("") && !pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_11, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
            }
            else if (pCotizante.getLineaTipoRegistro2().getEps() == null || pCotizante.getLineaTipoRegistro2().getEps().trim().equals("")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_20, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Mandatory-health rule that rejects only an EPS of exactly "SINEPS". A null or blank EPS
     * passes this particular check.
     */
    public void saludObligatorio(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getEps() != null && !pCotizante.getLineaTipoRegistro2().getEps().trim().equals("") && pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_56, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Pension counterpart of salud. A required cotizante without an AFP records CODIGO_AFP_5. A
     * reported AFP goes through the special-indicator activity lookup and then the
     * voluntary-contribution test. An exempt cotizante may report only "FSP001".
     */
    public void pension(final Cotizante pCotizante) throws Exception {
        // Used only for key membership: a non-null get means the AFP is one of the entities in
        // this map.
        final ConcurrentHashMap<String, Integer> ENTIDADES_PRIMA_MEDIA = ConfiguracionesHelper.getMapaEntidadesPrimaMedia();
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.ENTIDAD)) {
                if (!linea.isAportaAFP()) {
                    pCotizante.registrarErrores(CodigoError.CODIGO_AFP_5, "2-31", "", linea);
                }
                else {
                    // Uses the header's health period, not the non-health one, as the activity
                    // date. The cotizante type and the pension rate indicator are also passed to
                    // the lookup. pensionPlanillaU and pensionTraslado use the non-health period
                    // instead.
                    ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActivaIndicadorEspecial(pCotizante.getLineaTipoRegistro2().getAfp(), Constantes.SUBSISTEMA_AFP, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoSalud(), "--AFP", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante(), pCotizante.getLineaTipoRegistro2().getTipoCotizante(), pCotizante.getLineaTipoRegistro2().getIndicadorTarifaPensiones());
                    if (validacionErrorTO != null) {
                        pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, validacionErrorTO.getValorEsperado());
                    }
                    else if (pCotizante.getLineaTipoRegistro2().isAvp() && ENTIDADES_PRIMA_MEDIA.get(pCotizante.getLineaTipoRegistro2().getAfp()) != null) {
                        // Voluntary contributions (isAvp) are rejected when the AFP is a key of
                        // ENTIDADES_PRIMA_MEDIA. This runs only after the AFP passed the activity
                        // lookup.
                        pCotizante.registrarErrores(CodigoError.APORTE_VOL_APORTANTE_3, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), pCotizante.getLineaTipoRegistro2());
                    }
                }
            }
            else if (linea.isAportaAFP() && !linea.getAfp().equals("FSP001")) {
                // An exempt cotizante reporting "FSP001" raises nothing. Any other AFP with
                // isAportaAFP set records CODIGO_AFP_12 expecting "SINAFP".
                pCotizante.registrarErrores(CodigoError.CODIGO_AFP_12, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), pCotizante.getLineaTipoRegistro2(), "SINAFP");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Occupational risk rule. The working code starts as the header's getCodigoARP. For cotizantes
     * selected by cotizanteIndAporteArl, it is replaced by the detail line's
     * getCodigoARLResolucion2087. After the early-return checks, that code is looked up for
     * activity in the header's non-health period.
     */
    public void riesgos(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            String codigoAdminRiesgos = encabezado.getCodigoARP();
            // A null header code is reported first, tagged "1-14", even for cotizantes who do not
            // contribute to risks. No further check runs for that line.
            if (codigoAdminRiesgos == null) {
                pCotizante.registrarErrores(CodigoError.CODIGO_ARL_INVALIDO, "1-14", pCotizante.getLineaTipoRegistro1().getCodigoARP(), linea);
            }
            else if (ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {
                // Applies only to cotizantes that cotizantesIndependientes does not select. The
                // return skips the activity lookup, because no usable header code exists.
                if (!ValidadorCotizanteSubsistema.cotizantesIndependientes(linea.getTipoCotizante()) && (encabezado.getCodigoARP() == null || encabezado.getCodigoARP().equals("") || encabezado.getCodigoARP().equals("SINARP"))) {
                    pCotizante.registrarErrores(CodigoError.CODIGO_ARL_02, "2-75", encabezado.getCodigoARP(), linea);
                    return;
                }
                else if (ValidadorCotizanteSubsistema.cotizanteIndAporteArl(linea.getTipoCotizante(), encabezado.getPeriodoNoSalud(), linea.getCodigoARLResolucion2087())) {
                    // Para independientes la administradora de riesgos viene en el detalle
                    codigoAdminRiesgos = linea.getCodigoARLResolucion2087();
                    // getPeriodoNoSalud must parse as a YearMonth in yyyy-MM form. Otherwise
                    // DateTimeParseException reaches the caller.
                    final YearMonth periodoSalud = YearMonth.parse(encabezado.getPeriodoNoSalud());
                    // Type 33 with any code other than "SINARL" fails when day 1 of the period is
                    // before the "periodoBeneficiarioPensional" parameter, which must parse as an
                    // ISO yyyy-MM-dd date. A period one month earlier than the parameter's month
                    // gives a day 1 before it and records CODIGO_ARL_BEFORE.
                    if (!codigoAdminRiesgos.equals("SINARL") && linea.getTipoCotizante() == 33 && periodoSalud.atDay(1).isBefore(LocalDate.parse((CharSequence) ParametrosInterssi.getMapaParametros().get("periodoBeneficiarioPensional")))) {
                        pCotizante.registrarErrores(CodigoError.CODIGO_ARL_BEFORE, "2-75", encabezado.getCodigoARP(), linea);
                        return;
                    }
                    // Type 53 is exempt from this test. For every other type, a null, blank or
                    // "SINARP" detail code records CODIGO_ARL_NO_REPORTADO and stops.
                    if (linea.getTipoCotizante() != 53 && (linea.getCodigoARLResolucion2087() == null || linea.getCodigoARLResolucion2087().equals("") || linea.getCodigoARLResolucion2087().equals("SINARP"))) {
                        pCotizante.registrarErrores(CodigoError.CODIGO_ARL_NO_REPORTADO, "2-75", linea.getCodigoARLResolucion2087(), linea);
                        return;
                    }
                }
                // Reached both with the header code and with a detail code chosen above, always
                // using the header's non-health year and month.
                final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(codigoAdminRiesgos, Constantes.SUBSISTEMA_ARP, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--ARP", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                if (validacionErrorTO != null) {
                    pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-75", codigoAdminRiesgos, linea, validacionErrorTO.getValorEsperado());
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * CCF rule. Contribution is required when cotizanteAportaCCF holds and aportaCCF is true.
     * Aportantes in the special-rate list skip every required-contribution check. For the others,
     * the CCF must be present, belong to the cotizante's department and pass the activity lookup,
     * stopping at the first failure.
     */
    public void cajas(final Cotizante pCotizante) throws Exception {
        ConcurrentHashMap<String, Integer> mapaCajas = null;
        try {
            mapaCajas = ConfiguracionesHelper.getMapaCajasDepartamentos();
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo1 linea2 = pCotizante.getLineaTipoRegistro1();
            final boolean aportanteConTarifaCCFEspecial = ParametrosInterssi.seEncuentraValorEnListado("ticket2192671", linea2.getRegistroAportante().getNumeroIdentificacion());
            // The "noAportaCCF" list is matched against the header's getNumeroDocumento, while the
            // special-rate list uses the aportante's getNumeroIdentificacion. A planilla of type
            // "N" counts as contributing even when the document is listed.
            final boolean aportaCCF = !ParametrosInterssi.seEncuentraValorEnListado("noAportaCCF", pCotizante.getLineaTipoRegistro1().getNumeroDocumento()) || linea2.getTipoPlanilla().equals("N");
            if (ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante) && aportaCCF) {
                // For special-rate aportantes nothing more is checked and nothing is recorded,
                // even if the line reports no CCF.
                if (!aportanteConTarifaCCFEspecial) {
                    if (!linea.isAportaCcf()) {
                        pCotizante.registrarErrores(CodigoError.CODIGO_CCF_2, "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea);
                        return;
                    }
                    // Aportantes listed under "noValidaCajaPertenceDepartamento" skip only the
                    // department membership check. The activity lookup still runs for them.
                    final boolean noValidaCajaPerteceDpto = Utilidades.tieneParametroElAportante(ConfiguracionesHelper.getMapaParametros(), "noValidaCajaPertenceDepartamento", linea2.getRegistroAportante().getNumeroIdentificacion());
                    // A blank department becomes 0. A non-numeric department throws
                    // NumberFormatException.
                    final int departamento = (linea.getDepartamento().equals("") ? 0 : Integer.parseInt(linea.getDepartamento()));
                    // La caja debe estar registrada para el departamento del cotizante
                    if (mapaCajas.get(String.valueOf(String.valueOf(linea.getCcf().trim())) + "--" + departamento) == null && !noValidaCajaPerteceDpto) {
                        // The key is the trimmed CCF code, "--" and the department as an int, so
                        // parseInt drops leading zeros: code C with department "05" looks up
                        // "C--5".
                        pCotizante.registrarErrores(CodigoError.CODIGO_CCF_5, "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea);
                        return;
                    }
                    // Uses the non-health period, as riesgos does.
                    final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getCcf(), Constantes.SUBSISTEMA_CCF, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--CCF", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                    if (validacionErrorTO != null) {
                        pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea, validacionErrorTO.getValorEsperado());
                    }
                }
            }
            else if (linea.isAportaCcf()) {
                // Reached when cotizanteAportaCCF is false, or when the document is in
                // "noAportaCCF" on a planilla that is not type "N". Reporting a CCF then records
                // CODIGO_CCF_7 expecting "SINCCF".
                pCotizante.registrarErrores(CodigoError.CODIGO_CCF_7, "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea, "SINCCF");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * CCF-forbidden rule. Any code other than blank or "SINCCF" records CODIGO_CCF_7 expecting
     * "SINCCF".
     */
    public void cajasNo(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (!pCotizante.getLineaTipoRegistro2().getCcf().equals("") && !pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_CCF_7, "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea, "SINCCF");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Pension-forbidden rule. Null, blank and "SINAFP" pass, and every other AFP records
     * CODIGO_AFP_12 expecting "SINAFP". Unlike in pension, "FSP001" is not exempt here.
     */
    public void pensionNo(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getAfp() != null && !pCotizante.getLineaTipoRegistro2().getAfp().equals("") && !pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_AFP_12, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, "SINAFP");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Records CODIGO_ARL_01, tagged "1-14" after the header field, only when risk IBC, rate and
     * days are all nonzero and the header ARL code is null, blank or "SINARP". A line with any of
     * the three at zero passes.
     */
    public void riesgosNo(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getIbcArp() != Constantes.CERO && pCotizante.getLineaTipoRegistro2().getTarifaArp() != Constantes.TARIFA_CERO && pCotizante.getLineaTipoRegistro2().getDiasArp() != Constantes.CERO && (pCotizante.getLineaTipoRegistro1().getCodigoARP() == null || pCotizante.getLineaTipoRegistro1().getCodigoARP().equals("") || pCotizante.getLineaTipoRegistro1().getCodigoARP().equals("SINARP"))) {
                pCotizante.registrarErrores(CodigoError.CODIGO_ARL_01, "1-14", pCotizante.getLineaTipoRegistro1().getCodigoARP(), linea);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Type 36, or type 33 with subtype 11, must report exactly "25-14". Anything else, null
     * included, records CODIGO_AFP_6 with "25-14" as the expected value.
     */
    public void pensionCot36(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if ((linea.isTipoCotizanteIncluido(36) || (linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11))) && (pCotizante.getLineaTipoRegistro2().getAfp() == null || !pCotizante.getLineaTipoRegistro2().getAfp().equals("25-14"))) {
                pCotizante.registrarErrores(CodigoError.CODIGO_AFP_6, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, "25-14");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * The CCF becomes mandatory, through cajas, only when the line shows a CCF contribution. If it
     * does not, a reported code other than blank or "SINCCF" records CODIGO_CCF_10.
     */
    public void cajasOpcional(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            // Needs nonzero days and IBC, plus either a nonzero rate or a novelty reported by
            // novedadAfectaAporteCCF. For example, 30 days, a nonzero IBC and a zero rate still
            // run cajas when the novelty flag is true. Zero days always fall to the else branch.
            if (pCotizante.getLineaTipoRegistro2().getDiasCcf() != Constantes.CERO && (pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.CERO || linea.novedadAfectaAporteCCF()) && pCotizante.getLineaTipoRegistro2().getIbcCcf() != Constantes.CERO) {
                cajas(pCotizante);
            }
            else if (!pCotizante.getLineaTipoRegistro2().getCcf().equals("") && !pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_CCF_10, "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Runs salud only when EPS days, rate and IBC are all nonzero. Otherwise a blank EPS records
     * CODIGO_EPS_13, but only when the risk days, IBC and rate are also all zero. A non-blank EPS
     * that reaches the else branch is not checked at all.
     */
    public void saludOpcional(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getDiasEps() != Constantes.CERO && pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.CERO && pCotizante.getLineaTipoRegistro2().getIbcEps() != Constantes.CERO) {
                salud(pCotizante);
            }
            else if (pCotizante.getLineaTipoRegistro2().getEps().equals("") && pCotizante.getLineaTipoRegistro2().getDiasArp() == Constantes.CERO && pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.CERO && pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.CERO) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_13, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Pension version of saludOpcional. pension runs only when AFP days, rate and IBC are all
     * nonzero. A blank AFP with all three at zero records CODIGO_AFP_12 expecting "SINAFP", and
     * every other combination passes unchecked.
     */
    public void pensionOpcional(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (linea.getDiasAfp() != Constantes.CERO && linea.getTarifaAfp() != Constantes.CERO && linea.getIbcAfp() != Constantes.CERO) {
                pension(pCotizante);
            }
            else if (linea.getAfp().equals("") && linea.getDiasAfp() == Constantes.CERO && linea.getIbcAfp() == Constantes.CERO && linea.getTarifaAfp() == Constantes.CERO) {
                pCotizante.registrarErrores(CodigoError.CODIGO_AFP_12, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), pCotizante.getLineaTipoRegistro2(), "SINAFP");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Type 34 health rule with a cut-off taken from the "fechaFinAporteSalud34" parameter. From
     * the cut-off month on, only a blank or "SINEPS" EPS is accepted, and anything else records
     * ERROR_CODIGO_SALUD_34. Before it, the method follows the same logic as saludOpcional.
     */
    public void saludCot34(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            // This parameter and getPeriodoSalud must both split on "-" into at least a year part
            // and a month part. Otherwise the array access or Long.parseLong throws.
            final String fechaFinSalud34 = ConfiguracionesHelper.getMapaParametros().get("fechaFinAporteSalud34");
            final String[] fechaFinSalud34Split = fechaFinSalud34.split("-");
            final String[] perPeriodSalud = pCotizante.getLineaTipoRegistro1().getPeriodoSalud().split("-");
            final Long anoFinSalud34 = Long.parseLong(fechaFinSalud34Split[0]);
            final Long mesFinSalud34 = Long.parseLong(fechaFinSalud34Split[1]);
            final Long anoPerSalud = Long.parseLong(perPeriodSalud[0]);
            final Long mesPerSalud = Long.parseLong(perPeriodSalud[1]);
            // Desde la fecha fin parametrizada el cotizante 34 ya no aporta a salud
            if (anoFinSalud34 < anoPerSalud || (anoFinSalud34.equals(anoPerSalud) && mesFinSalud34 <= mesPerSalud)) {
                // The comparison includes the cut-off month itself. With the cut-off at year Y
                // month 6, periods Y-6, Y-7 or any later year land here, while Y-5 goes to the
                // else branches. Years are compared with equals because they are boxed Long
                // values.
                if (!pCotizante.getLineaTipoRegistro2().getEps().equals("") && !pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")) {
                    pCotizante.registrarErrores(CodigoError.ERROR_CODIGO_SALUD_34, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
                }
            }
            else if (pCotizante.getLineaTipoRegistro2().getDiasEps() != Constantes.CERO && pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.CERO && pCotizante.getLineaTipoRegistro2().getIbcEps() != Constantes.CERO) {
                salud(pCotizante);
            }
            else if (pCotizante.getLineaTipoRegistro2().getEps().equals("") && pCotizante.getLineaTipoRegistro2().getDiasArp() == Constantes.CERO && pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.CERO && pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.CERO) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_13, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Pension check that runs only when AFP days and IBC are both positive. With an
     * associated-planilla entry, each associated AFP active in the non-health period must equal
     * the line's AFP, or CODIGO_AFP_13 is recorded. Without one, a reported AFP must exist as a
     * "--AFP" system entity, and a null, blank or "SINAFP" AFP records CODIGO_AFP_14.
     */
    public void validarPensionPlanillaF(final Cotizante pCotizante) throws Exception {
        LineaRegistroTipo2 linea = null;
        final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
        ConcurrentHashMap<String, Integer> mapaEntidades = null;
        try {
            linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getDiasAfp() > 0 && pCotizante.getLineaTipoRegistro2().getIbcAfp() > 0L) {
                // The key joins the document type and number with no separator, so type "CC" and
                // number "123" give "CC123".
                if (ConfiguracionesHelper.getMapaPlanillaAsociada() != null && ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento()) != null) {
                    final List<PlanillaAsociadaDTO> listaplanilla = ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());
                    for (final PlanillaAsociadaDTO planillaAsociada : listaplanilla) {
                        Prestadora prestadora = ConfiguracionesHelper.getMapaPrestadoras().get(planillaAsociada.getCodigoAFP());
                        // The associated AFP comes from getMapaPrestadoras and is tested against
                        // the header's non-health year and month. An inactive associated AFP is
                        // never compared with the line's AFP.
                        final boolean eActiva = Prestadora.esActiva(encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(), prestadora);
                        if (!planillaAsociada.getCodigoAFP().equals(linea.getAfp()) && eActiva) {
                            pCotizante.registrarErrores(CodigoError.CODIGO_AFP_13, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, planillaAsociada.getCodigoAFP());
                        }
                        prestadora = ConfiguracionesHelper.getMapaPrestadoras().get(linea.getAfp());
                        // The line's own AFP goes through the special-indicator lookup with the
                        // health period, inside the loop. The return ends the method at the first
                        // failure, so this error is recorded at most once.
                        final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActivaIndicadorEspecial(linea.getAfp(), Constantes.SUBSISTEMA_AFP, encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), "--AFP", encabezado.getTipoPlanilla(), encabezado.getRegistroAportante(), pCotizante.getLineaTipoRegistro2().getTipoCotizante(), pCotizante.getLineaTipoRegistro2().getIndicadorTarifaPensiones());
                        if (validacionErrorTO != null) {
                            pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, validacionErrorTO.getValorEsperado());
                            return;
                        }
                    }
                }
                else if (pCotizante.getLineaTipoRegistro2().getAfp() != null && !pCotizante.getLineaTipoRegistro2().getAfp().equals("") && !pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")) {
                    mapaEntidades = ConfiguracionesHelper.getMapaEntidadesSistema();
                    if (pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP") || mapaEntidades.get(String.valueOf(pCotizante.getLineaTipoRegistro2().getAfp()) + "--AFP") == null) {
                        // The system entity map is keyed by code plus "--AFP". A code missing from
                        // it records CODIGO_AFP_6 with no expected value.
                        pCotizante.registrarErrores(CodigoError.CODIGO_AFP_6, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea);
                    }
                }
                else {
                    // Reached when days and IBC are positive but the AFP is null, blank or
                    // "SINAFP".
                    pCotizante.registrarErrores(CodigoError.CODIGO_AFP_14, "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Health counterpart of validarPensionPlanillaF, using EPS codes and the health period
     * throughout. A mismatch with an active associated EPS records CODIGO_EPS_14, and an unknown
     * "--EPS" entity records CODIGO_EPS_1. A null, blank or "SINEPS" EPS with positive days and
     * IBC records CODIGO_EPS_12.
     */
    public void validarSaludPlanillaF(final Cotizante pCotizante) throws Exception {
        LineaRegistroTipo2 linea = null;
        final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
        ConcurrentHashMap<String, Integer> mapaEntidades = null;
        try {
            linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getDiasEps() > 0 && pCotizante.getLineaTipoRegistro2().getIbcEps() > 0L) {
                if (ConfiguracionesHelper.getMapaPlanillaAsociada() != null && ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento()) != null) {
                    final List<PlanillaAsociadaDTO> listaplanilla = ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());
                    for (final PlanillaAsociadaDTO planillaAsociada : listaplanilla) {
                        final Prestadora prestadora = ConfiguracionesHelper.getMapaPrestadoras().get(planillaAsociada.getCodigoEPS());
                        if (!planillaAsociada.getCodigoEPS().equals(pCotizante.getLineaTipoRegistro2().getEps()) && Prestadora.esActiva(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), prestadora)) {
                            pCotizante.registrarErrores(CodigoError.CODIGO_EPS_14, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, planillaAsociada.getCodigoEPS());
                        }
                        // Uses the plain activity lookup, not the special-indicator one used for
                        // pension, and returns at the first failure.
                        final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(linea.getEps(), Constantes.SUBSISTEMA_EPS, encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), "--EPS", encabezado.getTipoPlanilla(), encabezado.getRegistroAportante());
                        if (validacionErrorTO != null) {
                            pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, validacionErrorTO.getValorEsperado());
                            return;
                        }
                    }
                }
                else if (pCotizante.getLineaTipoRegistro2().getEps() != null && !pCotizante.getLineaTipoRegistro2().getEps().equals("") && !pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")) {
                    mapaEntidades = ConfiguracionesHelper.getMapaEntidadesSistema();
                    if (pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") || mapaEntidades.get(String.valueOf(pCotizante.getLineaTipoRegistro2().getEps()) + "--EPS") == null) {
                        pCotizante.registrarErrores(CodigoError.CODIGO_EPS_1, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                    }
                }
                else {
                    pCotizante.registrarErrores(CodigoError.CODIGO_EPS_12, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Splits periodoPension on "-" and parses both parts as int before turning them back into
     * strings, so a month part "03" reaches esAdministradoraActivaBD as "3". A period without a
     * "-" throws ArrayIndexOutOfBoundsException.
     */
    public boolean validarAFPActiva(final Connection conexion, final String codigoAfp, final String periodoPension) {
        final String[] elementosPeriodoSalud = periodoPension.split("-");
        final int anoAFP = Integer.parseInt(elementosPeriodoSalud[0]);
        final int mesAFP = Integer.parseInt(elementosPeriodoSalud[1]);
        return AdministradorasInterssi.esAdministradoraActivaBD(codigoAfp, Integer.toString(anoAFP), Integer.toString(mesAFP));
    }
    
    /**
     * At least one of AFP and CCF must be usable. When both are null, blank or their "SIN" value,
     * the error reports the two codes joined by a space, so a null AFP and a blank CCF give "null
     * ".
     */
    public void pensionYcajasOpcional(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if ((pCotizante.getLineaTipoRegistro2().getAfp() == null || pCotizante.getLineaTipoRegistro2().getAfp().equals("") || pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")) && (pCotizante.getLineaTipoRegistro2().getCcf() == null || pCotizante.getLineaTipoRegistro2().getCcf().equals("") || pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF"))) {
                pCotizante.registrarErrores(CodigoError.ERROR_SUBTIPO_COTIZANTE_10, "2-35", String.valueOf(pCotizante.getLineaTipoRegistro2().getAfp()) + " " + pCotizante.getLineaTipoRegistro2().getCcf(), linea);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * The listed cotizante types must not report a CCF and go through cajasNo. For every other
     * type, a reported CCF is only checked for activity in the non-health period, and a missing
     * CCF is not an error here.
     */
    public void cajasPlanillaU(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (linea.isTipoCotizanteIncluido(12, 15, 19, 23, 33, 40, 41, 42, 43, 44, 45, 52) || (linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11))) {
                cajasNo(pCotizante);
            }
            else if (linea.isAportaCcf()) {
                final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getCcf(), Constantes.SUBSISTEMA_CCF, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--CCF", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                if (validacionErrorTO != null) {
                    pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-35", pCotizante.getLineaTipoRegistro2().getCcf(), linea, validacionErrorTO.getValorEsperado());
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * With an EPS reported, types 51, 43 and 23, and type 3 with subtype 10, go through saludNo,
     * which accepts only "SINEPS". Other types have the EPS checked for activity in the health
     * period. Without isAportaEps, only a null or blank EPS is an error, recorded as
     * CODIGO_EPS_19.
     */
    public void saludPlanillaU(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (linea.isAportaEps()) {
                if (linea.isTipoCotizanteIncluido(51, 43, 23) || (linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10))) {
                    saludNo(pCotizante);
                }
                else {
                    final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getEps(), Constantes.SUBSISTEMA_EPS, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoSalud(), "--EPS", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                    if (validacionErrorTO != null) {
                        pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, validacionErrorTO.getValorEsperado());
                    }
                }
            }
            else if (linea.getEps() == null || linea.getEps().equals("")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_EPS_19, "2-33", pCotizante.getLineaTipoRegistro2().getEps(), linea, "SINEPS");
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Types 12, 15, 19, 23, 40, 41, 42 and 45, and types 1 or 3 with subtype 12, go through
     * pensionNo. For every other type, a reported AFP passes through the plain activity lookup
     * with the non-health period, and a missing AFP is not an error.
     */
    public void pensionPlanillaU(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (!linea.isTipoCotizanteIncluido(12, 15, 19, 23, 40, 41, 42, 45) && (!linea.isTipoCotizanteIncluido(1) || !linea.isSubTipoCotizanteIncluido(12)) && (!linea.isTipoCotizanteIncluido(3) || !linea.isSubTipoCotizanteIncluido(12))) {
                if (linea.isAportaAFP()) {
                    final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getAfp(), Constantes.SUBSISTEMA_AFP, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--AFP", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                    if (validacionErrorTO != null) {
                        pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-31", pCotizante.getLineaTipoRegistro2().getAfp(), linea, validacionErrorTO.getValorEsperado());
                    }
                }
            }
            else {
                pensionNo(pCotizante);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Rejects a line that contributes to nothing: no AFP, CCF or EPS, no positive SENA or ICBF
     * contribution, and no usable risk contribution. Risk counts as absent when the header code is
     * blank or "SINARP", or when risk days or the mandatory risk contribution is not positive. The
     * reported value is the cotizante type, tagged "2-5".
     */
    public void aportePlanillaU(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            if (!linea.isAportaAFP() && !linea.isAportaCcf() && !linea.isAportaEps() && (encabezado.getCodigoARP().equals("") || encabezado.getCodigoARP().equals("SINARP") || linea.getDiasArp() <= 0 || linea.getCotizacionObligatoriaArp() <= 0L) && linea.getAporteSENA() <= 0L && linea.getAporteICBF() <= 0L) {
                pCotizante.registrarErrores(CodigoError.APORTE_PLANILLA_U, "2-5", String.valueOf(pCotizante.getLineaTipoRegistro2().getTipoCotizante()), linea);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Requires the detail line's ARL code. Null, blank or "SINARP" records
     * CODIGO_ARL_NO_REPORTADO, and any other code is checked for activity in the non-health
     * period.
     */
    public void riesgosIndependiente(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087() == null || pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals("") || pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals("SINARP")) {
                pCotizante.registrarErrores(CodigoError.CODIGO_ARL_NO_REPORTADO, "2-75", pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087(), linea);
            }
            else {
                final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087(), Constantes.SUBSISTEMA_ARP, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--ARP", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                if (validacionErrorTO != null) {
                    pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-75", pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087(), linea, validacionErrorTO.getValorEsperado());
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Opposite of riesgosIndependiente. A null, blank or "SINARP" detail code passes, and any
     * other records CODIGO_ARL_NO_APLICA with an empty expected value.
     */
    public void riesgosNoIndependiente(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087() == null || pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals("") || pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals("SINARP")) {
                return;
            }
            pCotizante.registrarErrores(CodigoError.CODIGO_ARL_NO_APLICA, "2-75", pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087(), linea, "");
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Pension rule driven by the line's corrections marker. An 'A' line with omission of payment
     * goes through pensionNo. A 'C' line takes exactly one branch: an AFP the cotizante may not
     * have, a new retirement novelty, a new retirement or entry with no other contribution, or
     * else the ordinary pension rule.
     */
    public void pensionPlanillaN(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            // Totals over this cotizante's A and C lines. The retirement branch compares their
            // pension days and IBC.
            final LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
            final LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
            // The 'A' and 'C' tests are separate ifs, but getCorrecciones returns a single char,
            // so at most one of them runs.
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A' && pCotizante.isOmisionPago()) {
                pensionNo(pCotizante);
            }
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
                if (linea2.isAportaAFP() && !ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.ENTIDAD)) {
                    // This registrarErrores overload takes a subsystem label ("AFP") before the
                    // field tag, and "SINAFP" as the expected value.
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_1, "AFP", "2-31", String.valueOf(linea2.getAfp()), linea2, "SINAFP");
                }
                else if (linea2.isRetP() && !totalLineasA.isRetPLineaA()) {
                    // && binds tighter than ||. The line is an error when it has no AFP, or when
                    // the C and A totals match in both days and IBC and the finalidad is not
                    // REPORTE_NOVEDADES_OMITIDAS. For example, 30 days and an equal IBC on both
                    // sides under a normal finalidad is an error, while any difference sends the
                    // line to pension.
                    final boolean error = !linea2.isAportaAFP() || totalLineasC.getDiasAfp() == totalLineasA.getDiasAfp() && totalLineasC.getIbcAfp() == totalLineasA.getIbcAfp() && !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);
                    if (error) {
                        pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_2, "Pension", "2-31", String.valueOf(linea2.getAfp()), linea2);
                    }
                    else {
                        pension(pCotizante);
                    }
                }
                else if (linea2.isRetX() && !totalLineasA.isRetXLineaA() && !linea2.isAportaAFP() && !linea2.isAportaEps() && !linea2.isAportaCcf() && linea2.getDiasArp() == 0) {
                    // A retirement (isRetX) or, in the next branch, an entry (isIngX) novelty not
                    // present in the A totals is an error when the line reports no AFP, EPS or CCF
                    // and zero risk days. "Retiro" and "2-16", or "Ingreso" and "2-15", identify
                    // which.
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_3, "Retiro", "2-16", "", linea2);
                }
                else if (linea2.isIngX() && !totalLineasA.isIngXLineaA() && !linea2.isAportaAFP() && !linea2.isAportaEps() && !linea2.isAportaCcf() && linea2.getDiasArp() == 0) {
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_3, "Ingreso", "2-15", "", linea2);
                }
                else {
                    // Every other 'C' line goes through the ordinary pension rule, which can
                    // record its own errors.
                    pension(pCotizante);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Health counterpart of pensionPlanillaN with fewer cases. 'A' lines with omission go through
     * saludNo. 'C' lines reporting an EPS on a cotizante exempt from health record
     * ENTIDAD_PLANILLA_N_1, and all other 'C' lines go through salud.
     */
    public void saludPlanillaN(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
            pCotizante.getTotalesLineasA();
            pCotizante.getTotalesLineasC();
            pCotizante.getLineaTipoRegistro1();
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A' && pCotizante.isOmisionPago()) {
                saludNo(pCotizante);
            }
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
                if (linea2.isAportaEps() && !ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.ENTIDAD)) {
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_1, "EPS", "2-33", String.valueOf(linea2.getEps()), linea2, "SINEPS");
                }
                else {
                    salud(pCotizante);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Unlike the other N methods, the second if has an else branch. Every line that is not a
     * qualifying 'C' line runs riesgos, including 'A' lines that already went through riesgosNo.
     */
    public void riesgosPlanillaN(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
            final LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A' && pCotizante.isOmisionPago()) {
                riesgosNo(pCotizante);
            }
            // Qualifying 'C' lines carry an entry (isIngR) or retirement (isRetR) risk novelty
            // that the A totals do not have.
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C' && ((linea2.isIngR() && !totalLineasA.isIngRLineaA()) || (linea2.isRetR() && !totalLineasA.isRetRLineaA()))) {
                // Error when the detail ARL code is blank or "SINARL", or when C and A totals have
                // equal risk days and IBC outside REPORTE_NOVEDADES_OMITIDAS. This test reads only
                // the detail line's code, while riesgos may use the header code.
                final boolean error = linea2.getCodigoARLResolucion2087().equals("") || linea2.getCodigoARLResolucion2087().equals("SINARL") || totalLineasC.getDiasArp() == totalLineasA.getDiasArp() && totalLineasC.getIbcArp() == totalLineasA.getIbcArp() && !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);
                if (error) {
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_2, "Riesgos", "2-75", String.valueOf(linea2.getCodigoARLResolucion2087()), linea2);
                }
                else {
                    riesgos(pCotizante);
                }
            }
            else {
                riesgos(pCotizante);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * CCF counterpart of pensionPlanillaN with an extra branch. A 'C' line without a CCF under the
     * LIQUIDACION_PRESTACIONES finalidad records PARAFISCALES_PLANILLA_N instead of going through
     * cajas.
     */
    public void cajasPlanillaN(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
            final LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A' && pCotizante.isOmisionPago()) {
                cajasNo(pCotizante);
            }
            if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C') {
                if (linea2.isAportaCcf() && !ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)) {
                    pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_1, "CCF", "2-35", String.valueOf(linea2.getCcf()), linea2, "SINCCF");
                }
                else if ((linea2.isIngC() && !totalLineasA.isIngCLineaA()) || (linea2.isRetC() && !totalLineasA.isRetCLineaA())) {
                    // Same precedence as in pensionPlanillaN, comparing getDiasccf and getIbcCcf
                    // between the C and A totals.
                    final boolean error = !linea2.isAportaCcf() || totalLineasC.getDiasccf() == totalLineasA.getDiasccf() && totalLineasC.getIbcCcf() == totalLineasA.getIbcCcf() && !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);
                    if (error) {
                        pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_2, "Cajas", "2-35", String.valueOf(linea2.getCcf()), linea2);
                    }
                    else {
                        cajas(pCotizante);
                    }
                }
                else if (!linea2.isAportaCcf() && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)) {
                    pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N, "CODIGO CCF", "2-35", String.valueOf(linea2.getCcf()), linea2);
                }
                else {
                    cajas(pCotizante);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Checks the destination AFP from getAfpdst; blank and "SINAFP" pass. A destination without
     * the isTap flag records CODIGO_AFP_TRASLADO_2. With the flag, the destination is checked for
     * activity in the non-health period and tagged "2-32". It declares no checked exception.
     */
    public void pensionTraslado(final Cotizante pCotizante) {
        final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
        if (!linea2.getAfpdst().equals("") && !linea2.getAfpdst().equals("SINAFP")) {
            if (!linea2.isTap()) {
                pCotizante.registrarErrores(CodigoError.CODIGO_AFP_TRASLADO_2, "2-32", new StringBuilder(String.valueOf(linea2.getAfpdst())).toString(), linea2);
            }
            else {
                final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getAfpdst(), Constantes.SUBSISTEMA_AFP, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--AFP", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
                if (validacionErrorTO != null) {
                    pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-32", new StringBuilder(String.valueOf(linea2.getAfpdst())).toString(), linea2, validacionErrorTO.getValorEsperado());
                }
            }
        }
    }
    
    /**
     * EPS transfer check, tagged "2-34". The destination goes through the activity lookup only
     * when isTae is set, and a destination without that flag records nothing.
     */
    public void saludTraslado(final Cotizante pCotizante) {
        final LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
        if (!linea2.getEpsdst().equals("") && !linea2.getEpsdst().equals("SINEPS") && linea2.isTae()) {
            final ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pCotizante.getLineaTipoRegistro2().getEpsdst(), Constantes.SUBSISTEMA_EPS, pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(), pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud(), "--EPS", pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), pCotizante.getLineaTipoRegistro1().getRegistroAportante());
            if (validacionErrorTO != null) {
                pCotizante.registrarErrores(validacionErrorTO.getCodigoError(), "2-34", new StringBuilder(String.valueOf(linea2.getEpsdst())).toString(), linea2, validacionErrorTO.getValorEsperado());
            }
        }
    }
    
    /**
     * Runs riesgos only when risk days, rate and IBC are all nonzero. Otherwise it records
     * nothing, unlike saludOpcional and pensionOpcional.
     */
    public void riesgosOpcional(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (linea.getDiasArp() != Constantes.CERO && linea.getTarifaArp() != Constantes.CERO && linea.getIbcArp() != Constantes.CERO) {
                riesgos(pCotizante);
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Any AFP other than exactly "25-14" records CODIGO_AFP_4 expecting "25-14". There is no
     * cotizante type test here, so the caller decides which lines this rule applies to.
     */
    public void pensionCot33(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            if (linea.getAfp().equals("25-14")) {
                return;
            }
            pCotizante.registrarErrores(CodigoError.CODIGO_AFP_4, "2-31", new StringBuilder(String.valueOf(linea.getAfp())).toString(), linea, "25-14");
        }
        catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * For cotizantes that contribute to risks, the detail line's ARL code must equal the header's
     * exactly, including case and spaces. A mismatch records CODIGO_ARL_04 with the header code as
     * the expected value.
     */
    public void validarDetalleVsEncabezadoArl(final Cotizante pCotizante) throws Exception {
        try {
            final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
            final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
            if (ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante) && !encabezado.getCodigoARP().equals(linea.getCodigoARLResolucion2087())) {
                pCotizante.registrarErrores(CodigoError.CODIGO_ARL_04, "2-75", linea.getCodigoARLResolucion2087(), linea, encabezado.getCodigoARP());
            }
        }
        catch (Exception e) {
            throw e;
        }
    }
}
