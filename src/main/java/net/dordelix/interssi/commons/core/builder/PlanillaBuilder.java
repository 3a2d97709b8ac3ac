/*
 * Builds a contribution form (Planilla) for one contributor, branch and period from database rows,
 * then writes it to cabeza_planilla_tmp and liquidacion_detallada_tmp. The constructor loads a
 * system parameter into the shared ParametrosPlanilla and creates an empty Planilla.
 * prepararEncabezado then fills and inserts the header. prepararCotizantes loads the active
 * employees, runs the Previsor on each and batch-inserts one detail row per line. The header must
 * be persisted first, because every detail row carries the header's generated id and its days of
 * arrears, and subclasses choose the allowed contributor types and supply the remaining steps.
 */
package net.dordelix.interssi.commons.core.builder;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordelix.interssi.commons.calculators.DiasMoraCalculator;
import net.dordelix.interssi.commons.calculators.TarifasCalculator;
import net.dordelix.interssi.commons.constant.ClaseAportante;
import net.dordelix.interssi.commons.constant.EstadoEmpleado;
import net.dordelix.interssi.commons.constant.EstadoPlanilla;
import net.dordelix.interssi.commons.constant.FormaPresentacion;
import net.dordelix.interssi.commons.constant.SubtipoCotizante;
import net.dordelix.interssi.commons.constant.TipoAportante;
import net.dordelix.interssi.commons.constant.TipoEntidad;
import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TipoPersona;
import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.interssi.commons.core.responsability.Previsor;
import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.Linea;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.dto.Planilla;
import net.dordelix.interssi.commons.exception.InterssiException;
import net.dordelix.interssi.commons.utils.DatabaseUtils;
import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.interssi.commons.utils.NumerosUtils;
import net.dordelix.interssi.commons.utils.PlanillaUtils;
import net.dordelix.interssi.commons.utils.ResolveEnum;
import net.dordelix.pila.misc.TipoCotizante;

/**
 * Template for form building: the public final prepararEncabezado and prepararCotizantes fix the
 * order of steps, and subclasses plug in through the abstract methods and the empty protected
 * hooks. One instance holds one Planilla, so it builds a single form. All SQL runs on the
 * connection passed in, which this class never commits or closes.
 */
public abstract class PlanillaBuilder {

	/**
	 * Supplied by the caller and used by every query and insert here; transaction control and
	 * closing stay with the caller.
	 */
	private Connection connection;

	/**
	 * Request parameters: contributor identity, period, form type, operator and originator codes.
	 * The object is shared with the caller and changed here, since the constructor may overwrite
	 * its porcentajeMinEdu.
	 */
	private ParametrosPlanilla parametrosPlanilla;
	
	/**
	 * The form being built; protected so subclass hooks can read and change it between the fixed
	 * steps. Its fields are filled in stages, so what a hook sees depends on which step has
	 * already run.
	 */
	protected Planilla planilla;

	/**
	 * Shared FROM and WHERE so the employee count and the employee listing select exactly the same
	 * rows. Its five placeholders are bound by setValuesForQueryEmpleados in this order:
	 * contributor id type, id number, branch, array of allowed vinculation types, employee state.
	 * The ARP provider is reached through pre_registro, so it comes from the contributor's
	 * registration, while AFP, EPS and CCF come from each employee's own codes. Every join is
	 * LEFT, so an unmatched provider or work centre gives NULL columns instead of dropping the
	 * employee.
	 */
	private static final String SQL_EMPLEADOS_STATEMENT =
			  " FROM empleados " 
			  + " LEFT JOIN centros_trabajo ON (emp_centro_trabajo = ct_codigo AND emp_tipo_ide_ap = ct_tipo_ide AND emp_num_ide_ap\t= ct_num_ide AND emp_sucursal = ct_sucursal) "
			  + "LEFT JOIN prestadora_servicios ps_afp ON ps_afp.pse_codigo = emp_codigo_afp "
			  + " LEFT JOIN prestadora_servicios ps_eps ON ps_eps.pse_codigo = emp_codigo_eps "
			  + " LEFT JOIN prestadora_servicios ps_ccf ON ps_ccf.pse_codigo = emp_codigo_ccf "
			  + " LEFT JOIN pre_registro ON (pre_tipoide = emp_tipo_ide_ap AND pre_numide = emp_num_ide_ap AND pre_sucursal = emp_sucursal) "
			  + "LEFT JOIN prestadora_servicios ps_arp ON ps_arp.pse_codigo = pre_arp "  
			  + " WHERE emp_tipo_ide_ap = ? "
			  + "  AND emp_num_ide_ap\t= ? "
			  + "  AND emp_sucursal = ? "
			  + "  AND emp_tipo_vinc = ANY (?) "
			  + "  AND emp_estado = ?";
	
	/**
	 * Runs a query at once, so the connection must already be open; a database failure surfaces
	 * from this constructor as InterssiException.
	 */
	public PlanillaBuilder(Connection connection, ParametrosPlanilla parametrosPlanilla) {
		this.connection = connection;
		this.parametrosPlanilla = parametrosPlanilla;
		// Private and final, so no subclass override can run during construction; it writes only
		// into parametrosPlanilla, which is why it can run before planilla exists.
		this.retrieveDBParameters();
		// The form is stamped with the current date, converted to an SQL date, when the builder is
		// created, not when it is persisted.
		this.planilla = new Planilla(FechasUtils.convertDateToSqlDate(new Date()));
	}
	
	public Planilla getPlanilla() {
		return planilla;
	}

	/**
	 * Looks up porcentajeMinEdu in table parametros and copies it into parametrosPlanilla, where
	 * later code that receives the parameters, such as TarifasCalculator, can read it. If the row
	 * is missing, the caller's value is left untouched.
	 */
	private final void retrieveDBParameters() {
		try {
			Map<String, String> parametersMap = new HashMap<>();
			// The WHERE clause is a fixed literal, so the query has no bind parameters. The map
			// could hold more names if the clause were widened; a duplicate name keeps the last
			// row read.
			final String STATIC_WHERE_SENTENCE = "par_nombre = 'porcentajeMinEdu'";
			final String SELECT_PARAMETROS = new StringBuilder().append("SELECT ").append("\tpar_nombre, par_valor ") 
					.append(" FROM parametros ")
					.append("  WHERE ").append(STATIC_WHERE_SENTENCE)
				.toString();
			try (PreparedStatement preparedStatement = this.connection.prepareStatement(SELECT_PARAMETROS);
					ResultSet resultSet = preparedStatement.executeQuery()) {
			while(resultSet.next()) {
				String key = resultSet.getString("par_nombre");
				String value = resultSet.getString("par_valor");
				parametersMap.put(key, value);
			}
			}
			// Null means no parameter row exists. A row whose value is not a number makes
			// Float.valueOf throw NumberFormatException, which the SQLException handler below does
			// not catch.
			String porcentajeMinEdu = parametersMap.get("porcentajeMinEdu");
			if (porcentajeMinEdu != null) {
				this.parametrosPlanilla.setPorcentajeMinEdu(Float.valueOf(porcentajeMinEdu));
			}
		} catch (SQLException e) {
			// The constructor declares no checked exceptions, so a query failure is reported as
			// InterssiException carrying the SQLException.
			throw new InterssiException(e, "Error consultando parametros del sistema");
		}
	}
	
	// Numeric values below 10 are also accepted without their leading zero
	private final String [] getTiposCotizantesPermitidosEnPlanilla() {
		// Expands the subclass's allowed types into the strings matched by emp_tipo_vinc = ANY
		// (?). Example: "01" adds "1" and then "01"; "12" adds only "12"; a value
		// NumerosUtils.isInteger rejects is added unchanged. A value already without a leading
		// zero, such as "1", is added twice, which does not change the ANY match.
		TipoCotizante[] tiposCotizantesPermitidosEnPlanillaActual = this.getTiposCotizantesPermitidosEnPlanillaActual();
		List<String> tiposCotizantesRealmentePermitidos = new ArrayList<>();
		for (TipoCotizante tipoCotizantePermitido : tiposCotizantesPermitidosEnPlanillaActual) {
			String tipoCotizantePermitidoValue = tipoCotizantePermitido.getValor();
			if (NumerosUtils.isInteger(tipoCotizantePermitidoValue)) {
				// Integer.valueOf drops leading zeros, so "01" and "001" both give 1 and both add
				// the short form "1".
				Integer tipoCotizantePermitidoInteger = Integer.valueOf(tipoCotizantePermitidoValue);
				if (tipoCotizantePermitidoInteger < 10) {
					tiposCotizantesRealmentePermitidos.add(String.valueOf(tipoCotizantePermitidoInteger));
				}
			}
			// The original value is added in every case, after any short form, so each declared
			// type still matches exactly as the subclass spells it.
			tiposCotizantesRealmentePermitidos.add(tipoCotizantePermitidoValue);
		}
		// The array goes to connection.createArrayOf in setValuesForQueryEmpleados. An empty array
		// makes the ANY condition match no employee, giving a count of zero and an empty list.
		return tiposCotizantesRealmentePermitidos.toArray(new String[tiposCotizantesRealmentePermitidos.size()]);
	}
	
	/**
	 * Subclasses return the contributor types this form accepts. It is read each time the employee
	 * query is prepared, once for the count and once for the listing, so it should return the same
	 * set both times or the count and list can disagree.
	 */
	public abstract TipoCotizante[] getTiposCotizantesPermitidosEnPlanillaActual();

	/**
	 * Fixed header sequence. preProcesarEncabezado sets type, periods and state;
	 * procesarEncabezado loads the contributor, counts employees and computes arrears from those
	 * values; the subclass hook can adjust the result; persistirEncabezado inserts it and stores
	 * the generated id. Must be called before prepararCotizantes, whose rows reference that id.
	 */
	public final void prepararEncabezado() throws SQLException {
		this.preProcesarEncabezado();
		this.procesarEncabezado();
		this.postProcesarEncabezado();
		this.persistirEncabezado();
	}
	
	/**
	 * Fixed detail sequence. Call only after prepararEncabezado: TarifasCalculator receives the
	 * planilla with its header fields, and persistirListadoCotizantes writes the header id and
	 * arrears days into every row. Without the header step, this class would not have set that id.
	 */
	public final void prepararCotizantes() throws SQLException {
		this.preProcesarCotizantes();
		this.procesarCotizantes();
		this.postProcesarCotizantes();
		this.persistirListadoCotizantes();
	}

	/**
	 * Left to subclasses; nothing in this class calls it or calcularIntereses, so callers decide
	 * when to run them relative to the two prepare steps.
	 */
	public abstract void calcularTotales();
	
	public abstract void calcularIntereses();

	public Connection getConnection() {
		return connection;
	}

	public ParametrosPlanilla getParametrosPlanilla() {
		return parametrosPlanilla;
	}
	
	/**
	 * Sets the form type and the pension period straight from the parameters, sets the health
	 * period one month later and marks the form unpaid. An override that skips this leaves the
	 * periods unset for DiasMoraCalculator and for the header insert.
	 */
	protected void preProcesarEncabezado() {
		TipoPlanilla tipoPlanilla = parametrosPlanilla.getTipoPlanilla(); 
		this.planilla.setTipoPlanilla(tipoPlanilla);
		Integer pensionAno = this.parametrosPlanilla.getPeriodoAno();
		Integer pensionMes = this.parametrosPlanilla.getPeriodoMes();
		Integer saludAno = pensionAno;
		// Health runs one month ahead of pension. Example: pension month 5 of year N gives health
		// month 6 of year N.
		Integer saludMes = pensionMes + 1;
		// Only 13 is rolled over, so the period month is expected to be 1 to 12. Example: pension
		// month 12 of year N gives health month 1 of year N+1. Both months are formatted by
		// NumerosUtils.zeroBased before being stored.
		if (saludMes == 13) {
			saludMes = 1;
			saludAno = saludAno + 1;
		}
		this.planilla.setAnoPension(String.valueOf(pensionAno));
		this.planilla.setMesPension(NumerosUtils.zeroBased(pensionMes));
		this.planilla.setAnoSalud(String.valueOf(saludAno));
		this.planilla.setMesSalud(NumerosUtils.zeroBased(saludMes));
		this.planilla.setEstado(EstadoPlanilla.SIN_PAGAR);
	}
	
	/**
	 * Subclass hook run after contributor data, employee count and arrears are loaded and before
	 * the header insert, so anything it sets on planilla is persisted.
	 */
	protected abstract void postProcesarEncabezado();
	
	/**
	 * Reads the contributor's registration row for the requested id type, number and branch,
	 * copies it onto planilla, then sets the contributor count and days of arrears. The
	 * registration must be loaded first because DiasMoraCalculator receives the planilla already
	 * filled.
	 */
	private void procesarEncabezado() throws SQLException {
		final String SELECT_PRE_REGISTRO = "SELECT " +
							"\tpre_tipoide, pre_numide, pre_dv, pre_sucursal, " +
							"\tpre_nom_sucursal, pre_cod_centro_ap, pre_nombre, pre_tipo_pers, pre_tipo_ent, " +
							"\tpre_tipo_aportante, pre_dircor, pre_coddepa, pre_codmuni, " +
							"\tpre_depaicbf, pre_actividad, pre_email, pre_tele, pre_fax, " +
							"\tpre_tipoiderep, pre_idrep, pre_dvrep, pre_primeraprep, pre_segaprep, " +
							"\tpre_primernomrep, pre_segnomrep, pre_forma_pres, pre_fecha_in_con, pre_fecha_fin_act, " +
							"\tpre_arp, pre_cajacomp, pre_clase, pre_ben_1429_ccf, pre_exo_paraf_salud, pre_aporta_em " +
							" FROM pre_registro "
							+ "  WHERE pre_tipoide = ? "
							+ "  AND pre_numide \t= ? "
							+ "  AND pre_sucursal = ?";
		PreparedStatement preparedStatement = this.connection.prepareStatement(SELECT_PRE_REGISTRO);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 1, this.parametrosPlanilla.getTipoIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 2, this.parametrosPlanilla.getNroIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 3, this.parametrosPlanilla.getSucursalAportante(), Types.VARCHAR);
		ResultSet resultSet = preparedStatement.executeQuery();
		// Only the first matching row is used; id type, number and branch are expected to identify
		// a single registration.
		if (resultSet.next()) {
			this.planilla.setTipoIdentificacionAportante(ResolveEnum.resolve(TipoIdentificacion.class, resultSet.getString("pre_tipoide")));
			this.planilla.setNroIdentificacionAportante(resultSet.getString("pre_numide"));
			this.planilla.setDigitoVerificacionAportante(resultSet.getString("pre_dv"));
			this.planilla.setCodigoSucursal(resultSet.getString("pre_sucursal"));
			this.planilla.setNombreSucursal(resultSet.getString("pre_nom_sucursal"));
			this.planilla.setCodigoCentroTrabajo(resultSet.getString("pre_cod_centro_ap"));
			this.planilla.setRazonSocial(resultSet.getString("pre_nombre"));
			this.planilla.setTipoPersona(ResolveEnum.resolve(TipoPersona.class, resultSet.getString("pre_tipo_pers")));
			this.planilla.setTipoAportante(ResolveEnum.resolve(TipoAportante.class, resultSet.getString("pre_tipo_aportante")));
			this.planilla.setClaseAportante(ResolveEnum.resolve(ClaseAportante.class, resultSet.getString("pre_clase")));
			this.planilla.setDireccionCorrespondencia(resultSet.getString("pre_dircor"));
			// getInt returns 0 when the column is SQL NULL, so a missing department, municipality
			// or ICBF code is stored as 0, not null.
			this.planilla.setCodigoDepartamento(resultSet.getInt("pre_coddepa"));
			this.planilla.setCodigoMunicipio(resultSet.getInt("pre_codmuni"));
			this.planilla.setCodigoDepartamentoICBF(resultSet.getInt("pre_depaicbf"));
			this.planilla.setCodigoActividadEconomica(resultSet.getString("pre_actividad"));
			this.planilla.setTipoEntidad(ResolveEnum.resolve(TipoEntidad.class, resultSet.getString("pre_tipo_ent")));
			this.planilla.setEmail(resultSet.getString("pre_email"));
			this.planilla.setTelefono(resultSet.getString("pre_tele"));
			this.planilla.setFax(resultSet.getString("pre_fax"));
			this.planilla.setTipoIdentificacionRepresentanteLegal(ResolveEnum.resolve(TipoIdentificacion.class, resultSet.getString("pre_tipoiderep")));
			this.planilla.setNroIdentificacionRepresentanteLegal(resultSet.getString("pre_idrep"));
			this.planilla.setDigitoVerificacionRepresentanteLegal(resultSet.getString("pre_dvrep"));
			this.planilla.setPrimerApellidoRepresentanteLegal(resultSet.getString("pre_primeraprep"));
			this.planilla.setSegundoApellidoRepresentanteLegal(resultSet.getString("pre_segaprep"));
			this.planilla.setPrimerNombreRepresentanteLegal(resultSet.getString("pre_primernomrep"));
			this.planilla.setSegundoNombreRepresentanteLegal(resultSet.getString("pre_segnomrep"));
			this.planilla.setFormaPresentacion(ResolveEnum.resolve(FormaPresentacion.class, resultSet.getString("pre_forma_pres")));
			// getDate keeps SQL NULL as null, so contributors without these dates carry nulls into
			// the Types.DATE binds of the header insert.
			this.planilla.setFechaConcordato(resultSet.getDate("pre_fecha_in_con"));
			this.planilla.setFechaFinActividades(resultSet.getDate("pre_fecha_fin_act"));
			this.planilla.setCodigoARP(resultSet.getString("pre_arp"));
			this.planilla.setCodigoCCF(resultSet.getString("pre_cajacomp"));
			this.planilla.setBeneficiado1429CCF(resultSet.getString("pre_ben_1429_ccf"));
			this.planilla.setExoneradoSaludParafiscales(resultSet.getString("pre_exo_paraf_salud"));
			
			// Any value other than "S" (case-insensitive, surrounding spaces trimmed), including
			// NULL, becomes FALSE, so the field is never left null.
			String aportaESAP_Ministerio = resultSet.getString("pre_aporta_em");
			Boolean portaESAP_MinisterioBoolean = null;
			portaESAP_MinisterioBoolean = (aportaESAP_Ministerio != null && 
												aportaESAP_Ministerio.trim().equalsIgnoreCase("S")) 
												? Boolean.TRUE : Boolean.FALSE;
			this.planilla.setAportaESAP_Ministerio(portaESAP_MinisterioBoolean);
		} else {
			// Resources are closed before the throw because this path skips the close calls after
			// the if. The message joins the requested type value, number and branch with hyphens.
			resultSet.close();
			preparedStatement.close();
			throw new RuntimeException(new StringBuilder().append("APORTANTE NO ENCONTRADO EN EL SISTEMA: ")
				.append(this.parametrosPlanilla.getTipoIdentificacionAportante().getValor())
				.append("-")
				.append(this.parametrosPlanilla.getNroIdentificacionAportante())
				.append("-")
				.append(this.parametrosPlanilla.getSucursalAportante()).toString());
		}
		resultSet.close();
		preparedStatement.close();
		// Runs after the registration statement is closed and opens its own statement with the
		// same contributor filters plus the allowed types and the active state.
		int numeroCotizantes = consultarCantidadEmpleados();
		this.planilla.setNumeroCotizantes(numeroCotizantes);
		
		// The calculator is obtained with the connection, the parameters and the planilla as
		// filled so far, so its result can draw on the periods from preProcesarEncabezado and the
		// contributor data just loaded.
		DiasMoraCalculator diasMoraCalculator = DiasMoraCalculator.getInstance(this.connection, this.parametrosPlanilla, this.planilla);
		int diasDeMora = diasMoraCalculator.computarDiasMora();
		this.planilla.setDiasDeMora(diasDeMora);
	}
	
	/**
	 * Counts the rows procesarCotizantes will later list, since both use SQL_EMPLEADOS_STATEMENT
	 * with identical bindings. With no matching employee COUNT still returns one row holding 0;
	 * the initial 0 covers only an empty result set.
	 */
	private int consultarCantidadEmpleados() throws SQLException {
		int cantidadEmpleados = 0;
		final String SELECT_EMPLEADOS = "SELECT "
										+ " COUNT(1) AS CANTIDAD_EMPLEADOS "
										+ SQL_EMPLEADOS_STATEMENT;
		// try-with-resources closes the result set and the statement; setValuesForQueryEmpleados
		// hands ownership of that statement to its caller.
		try (PreparedStatement preparedStatement = this.setValuesForQueryEmpleados(SELECT_EMPLEADOS);
				ResultSet resultSet = preparedStatement.executeQuery()) {
		if (resultSet.next()) {
			cantidadEmpleados = resultSet.getInt("CANTIDAD_EMPLEADOS");		
		}
		}
		return cantidadEmpleados;
	}
	
	/**
	 * Inserts the header into cabeza_planilla_tmp and stores the generated id on planilla. Its 73
	 * bind positions follow the column list order, so adding or moving a column means changing the
	 * column list, the placeholder groups and the matching setter index together.
	 */
	private void persistirEncabezado() throws SQLException {
		final String INSERT_CABEZA_PLANILLA =
													"INSERT INTO cabeza_planilla_tmp("
													+ "cab_num_planilla, "
													+ "\t\tcab_tipo_ide, "
													+ "\t\t\tcab_num_ide, "
													+ "\t\t\tcab_dv_num_ide,"
													+ "\t\t\tcab_sucursal,"
													+ "cab_nom_sucursal, "
													+ "\t\tcab_cod_centro_ap, "
													+ "\t\tcab_razon_social,"
													+ "\t\tcab_tipo_pers, "
													+ "\t\t\tcab_tipo_ent,"
													+ "cab_tipo_aportante, "
													+ "\tcab_num_trab,"
													+ "\t\t\tcab_dir_cor, "
													+ "\t\t\tcab_coddepa, "
													+ "\t\t\tcab_codmuni,"
													+ "cab_depaicbf, "
													+ "\t\t\tcab_act_econom,"
													+ "\t\t\tcab_email, "
													+ "\t\t\t\tcab_telefono, "
													+ "\t\t\tcab_fax,"
													+ "cab_tipoiderep, "
													+ "\t\tcab_idrep,"
													+ "\t\t\t\tcab_dv_rep, "
													+ "\t\t\tcab_primeraprep, "
													+ "\t\tcab_segaprep,"
													+ "cab_primernomrep,"
													+ "\t\tcab_segnomrep, "
													+ "\t\t\tcab_per_pension_ano, "
													+ "\tcab_per_pension_mes, "
													+ "\tcab_per_salud_ano,"
													+ "cab_per_salud_mes, "
													+ "\tcab_num_radicacion, "
													+ "\tcab_tipo_planilla, "
													+ "\t\tcab_per_corr_pen_ano,"
													+ "\tcab_per_corr_pen_mes,"
													+ "cab_per_corr_sal_ano, "
													+ "\tcab_per_corr_sal_mes,"
													+ "\tcab_planilla_asc, "
													+ "\t\tcab_valor_nomina, "
													+ "\t\tcab_forma_pres,"
													+ "cab_codigo_sucurs,"
													+ "\t\tcab_indpago, "
													+ "\t\t\tcab_fecha_pago, "
													+ "\t\tcab_fecha_concordato, "
													+ "\tcab_fecha_fin_activ,"
													+ "cab_tipo_accion, "
													+ "\t\tcab_cod_arp, "
													+ "\t\t\tcab_cod_ccf, "
													+ "\t\t\tcab_cod_operador,"
													+ "\t\tcab_num_transaccion,"
													+ "cab_fecha_debito, "
													+ "\t\tcab_hora_debito, "
													+ "\t\tcab_cod_entidad,"
													+ "\t\tcab_clase_entidad, "
													+ "\t\tcab_trabajo,"
													+ "cab_usuario, "
													+ "\t\t\tcab_fecha_trab,"
													+ "\t\t\tcab_hora_trab, "
													+ "\t\t\tcab_estado, "
													+ "\t\t\tcab_trabajo_pago,"
													+ "cab_usuario_pago,"
													+ "\t\tcab_fecha_trab_pago, "
													+ "\tcab_hora_trab_pago, "
													+ "\tcab_cod_originador,"
													+ "\t\tcab_tipo_aport,"
													+ "cab_fecha_pago_asc, "
													+ "\tcab_sitio_pago, "
													+ "\t\tcab_entidad_recaudo,"
													+ "\tcab_fecha_vencimiento, "
													+ "\tcab_fecha_vencimiento_nd,"
													+ "cab_pin, "
													+ "\t\t\t\tcab_ben_1429_ccf,"
													+ "\t\tcab_exo_paraf_salud"
													+ ")"
													+ "VALUES ("
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?, ?,"
													+ "?, ?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?, ?, ?, ?, ?,"
													+ "?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?, ?, ?, ?,"
													+ "?)"
													+ " RETURNING id";
		// executeQuery is used rather than executeUpdate because RETURNING id makes the INSERT
		// produce a result set.
		PreparedStatement preparedStatement = this.connection.prepareStatement(INSERT_CABEZA_PLANILLA);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 1, this.planilla.getNumeroPlanilla(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 2, this.planilla.getTipoIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 3, this.planilla.getNroIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 4, this.planilla.getDigitoVerificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 5, this.planilla.getCodigoSucursal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 6, this.planilla.getNombreSucursal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 7, this.planilla.getCodigoCentroTrabajo(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 8, this.planilla.getRazonSocial(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 9, this.planilla.getTipoPersona(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 10, this.planilla.getTipoEntidad(), Types.INTEGER);
		// Position 11, cab_tipo_aportante, receives the contributor class, while position 65,
		// cab_tipo_aport, receives the contributor type.
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 11, this.planilla.getClaseAportante(), Types.VARCHAR);
		// cab_num_trab takes the employee count from consultarCantidadEmpleados, not the number of
		// detail rows, which can differ when a contributor has several lines.
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 12, this.planilla.getNumeroCotizantes(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 13, this.planilla.getDireccionCorrespondencia(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 14, this.planilla.getCodigoDepartamento(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 15, this.planilla.getCodigoMunicipio(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 16, this.planilla.getCodigoDepartamentoICBF(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 17, this.planilla.getCodigoActividadEconomica(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 18, this.planilla.getEmail(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 19, this.planilla.getTelefono(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 20, this.planilla.getFax(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 21, this.planilla.getTipoIdentificacionRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 22, this.planilla.getNroIdentificacionRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 23, this.planilla.getDigitoVerificacionRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 24, this.planilla.getPrimerApellidoRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 25, this.planilla.getSegundoApellidoRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 26, this.planilla.getPrimerNombreRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 27, this.planilla.getSegundoNombreRepresentanteLegal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 28, this.planilla.getAnoPension(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 29, this.planilla.getMesPension(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 30, this.planilla.getAnoSalud(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 31, this.planilla.getMesSalud(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 32, this.planilla.getNumeroRadicacion(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 33, this.planilla.getTipoPlanilla(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 34, this.planilla.getPlanillaAsociadaAnoPension(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 35, this.planilla.getPlanillaAsociadaMesPension(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 36, this.planilla.getPlanillaAsociadaAnoSalud(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 37, this.planilla.getPlanillaAsociadaMesSalud(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 38, this.planilla.getNroPlanillaAsociada(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 39, this.planilla.getValorNomina(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 40, this.planilla.getFormaPresentacion(), Types.VARCHAR);
		// The branch code fills both cab_sucursal (position 5) and cab_codigo_sucurs.
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 41, this.planilla.getCodigoSucursal(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 42, this.planilla.getIndicadorPago(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 43, this.planilla.getFechaPago(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 44, this.planilla.getFechaConcordato(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 45, this.planilla.getFechaFinActividades(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 46, this.planilla.getTipoAccion(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 47, this.planilla.getCodigoARP(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 48, this.planilla.getCodigoCCF(), Types.VARCHAR);
		// Operator and originator codes come from the request parameters, not from planilla. The
		// originator code fills three columns: cab_cod_originador, cab_sitio_pago and
		// cab_entidad_recaudo.
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 49, this.parametrosPlanilla.getCodigoOperador(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 50, this.planilla.getNumeroTransaccion(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 51, this.planilla.getFechaDebito(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 52, this.planilla.getHoraDebito(), Types.TIME);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 53, this.planilla.getCodigoEntidadBancaria(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 54, this.planilla.getClaseEntidadPago(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 55, this.planilla.getAccionRealizada(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 56, this.planilla.getUsuarioAccion(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 57, this.planilla.getFechaAccionRealizada(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 58, this.planilla.getHoraAccionRealizada(), Types.TIME);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 59, this.planilla.getEstado(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 60, this.planilla.getAccionRealizadaPago(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 61, this.planilla.getUsuarioAccionPago(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 62, this.planilla.getFechaAccionRealizadaPago(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 63, this.planilla.getHoraAccionRealizadaPago(), Types.TIME);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 64, this.parametrosPlanilla.getCodigoOriginador(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 65, this.planilla.getTipoAportante(), Types.INTEGER);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 66, this.planilla.getFechaPagoPlanillaAsociada(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 67, this.parametrosPlanilla.getCodigoOriginador(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 68, this.parametrosPlanilla.getCodigoOriginador(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 69, this.planilla.getFechaVencimiento(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 70, this.planilla.getFechaVencimientoNextDay(), Types.DATE);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 71, this.planilla.getPin(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 72, this.planilla.getBeneficiado1429CCF(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 73, this.planilla.getExoneradoSaludParafiscales(), Types.VARCHAR);
		// The returned id lands in planilla's pk and is bound into every detail row's
		// cabeza_planilla_tmp_id.
		ResultSet resultSet = preparedStatement.executeQuery();
		if (resultSet.next()) {
			Integer pk = resultSet.getInt("id");
			this.planilla.setPk(pk);
			resultSet.close();
			preparedStatement.close();
		} else {
			resultSet.close();
			preparedStatement.close();
			// Reached only if the INSERT returns no row; resources are closed first because this
			// path skips the other branch's close calls.
			throw new RuntimeException("la PK de la tabla CABEZA_PLANILLA_TMP no fue generada");
		}
	}
	
	/**
	 * Empty by default; runs after the header is persisted and before the employees are queried.
	 */
	protected void preProcesarCotizantes() {};
	
	/**
	 * Prepares and binds the shared employee query; the caller receives an open PreparedStatement
	 * and must close it. Only employees whose emp_estado equals the value of EstadoEmpleado.ACTIVO
	 * are selected.
	 */
	private PreparedStatement setValuesForQueryEmpleados(final String QUERY_EMPLEADOS) throws SQLException {
		PreparedStatement preparedStatement = this.connection.prepareStatement(QUERY_EMPLEADOS);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 1, this.parametrosPlanilla.getTipoIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 2, this.parametrosPlanilla.getNroIdentificacionAportante(), Types.VARCHAR);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 3, this.parametrosPlanilla.getSucursalAportante(), Types.VARCHAR);
		String [] tipoCotizante = this.getTiposCotizantesPermitidosEnPlanilla();
        // The allowed types are sent as one varchar SQL array to match ANY (?), so the list length
        // can change without changing the SQL text.
        Array tipoCotizanteAray = connection.createArrayOf("varchar", tipoCotizante);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 4, tipoCotizanteAray, Types.ARRAY);
		DatabaseUtils.setValueToPreparedStatement(preparedStatement, 5, EstadoEmpleado.ACTIVO.getValor(), Types.VARCHAR);
		return preparedStatement;
	}
	
	/**
	 * Reads every matching employee into a Cotizante, fills identity, location, salary, risk
	 * class, provider ids and rates, computes the Ministerio rate and runs the Previsor, then sets
	 * the list on planilla. If no employee matches, the list is empty and
	 * persistirListadoCotizantes inserts nothing.
	 */
	private void procesarCotizantes() throws SQLException {
		List<Cotizante> listaCotizantes = new ArrayList<>();
		final String SELECT_EMPLEADOS = "SELECT "
				+ " emp_tipo_ide, emp_num_ide, emp_dv, emp_tipo_vinc, emp_subtipo, "
				+ " emp_prim_apellido, emp_seg_apellido, emp_prim_nombre, emp_seg_nombre, "
				+ " emp_ext_obl, emp_col_exterior, emp_dep_ubica, emp_mun_ubica, emp_exo_paraf_salud, "
				+ " emp_salario, emp_modalidad, emp_centro_trabajo, ct_clase_riesgo, "
				+ " ps_afp.pse_codigo AS \"ps_afp.pse_codigo\", ps_afp.pse_nit AS \"ps_afp.pse_nit\", ps_afp.pse_dig_ver AS \"ps_afp.pse_dig_ver\", "
				+ " ps_eps.pse_codigo AS \"ps_eps.pse_codigo\", ps_eps.pse_nit AS \"ps_eps.pse_nit\", ps_eps.pse_dig_ver AS \"ps_eps.pse_dig_ver\", "
				+ " ps_arp.pse_codigo AS \"ps_arp.pse_codigo\", ps_arp.pse_nit AS \"ps_arp.pse_nit\", ps_arp.pse_dig_ver AS \"ps_arp.pse_dig_ver\", "
				+ " ps_ccf.pse_codigo AS \"ps_ccf.pse_codigo\", ps_ccf.pse_nit AS \"ps_ccf.pse_nit\", ps_ccf.pse_dig_ver AS \"ps_ccf.pse_dig_ver\", "
				+ " emp_tarifa_pen, emp_tarifa_salud, emp_tarifa_ccf, emp_tarifa_sena, emp_tarifa_icbf, emp_tarifa_esap, ct_porcentaje_riesgo"
				+ SQL_EMPLEADOS_STATEMENT;
		// Created outside the try so the finally can close it; if the loop throws, closing the
		// statement also closes its open result set.
		PreparedStatement preparedStatement = this.setValuesForQueryEmpleados(SELECT_EMPLEADOS);
		try {
		ResultSet resultSet = preparedStatement.executeQuery();
		while(resultSet.next()) {
			Cotizante cotizante = new Cotizante();
			
			TipoIdentificacion tipoIdentificacionCotizante = ResolveEnum.resolve(TipoIdentificacion.class, resultSet.getString("emp_tipo_ide"));
			String nroIdentificacionCotizante = resultSet.getString("emp_num_ide");
			
			cotizante.setTipoIdentificacion(tipoIdentificacionCotizante);
			cotizante.setNroIdentificacion(nroIdentificacionCotizante);
			// getInt maps SQL NULL to 0, so a missing check digit, location code, salary, work
			// centre or risk class becomes 0.
			cotizante.setDigitoVerificacion(resultSet.getInt("emp_dv"));
			cotizante.setPrimerApellido(resultSet.getString("emp_prim_apellido"));
			cotizante.setSegundoApellido(resultSet.getString("emp_seg_apellido"));
			cotizante.setPrimerNombre(resultSet.getString("emp_prim_nombre"));
			cotizante.setSegundoNombre(resultSet.getString("emp_seg_nombre"));
			// Type and subtype codes are turned into enums by ResolveEnum, whose handling of
			// unknown codes decides what an unmatched value yields.
			cotizante.setTipoCotizante(ResolveEnum.resolve(TipoCotizante.class, resultSet.getString("emp_tipo_vinc")));
			cotizante.setSubtipoCotizante(ResolveEnum.resolve(SubtipoCotizante.class, resultSet.getString("emp_subtipo")));
			cotizante.setExtrangeroNoObligadoAportar(PlanillaUtils.convertBooleanResponseToCross(resultSet.getString("emp_ext_obl")));
			cotizante.setColombianoResidenteExterior(PlanillaUtils.convertBooleanResponseToCross(resultSet.getString("emp_col_exterior")));
			cotizante.setCodigoDepartamento(resultSet.getInt("emp_dep_ubica"));
			cotizante.setCodigoMunicipio(resultSet.getInt("emp_mun_ubica"));
			cotizante.setExoneradoPagoSaludParafiscales(resultSet.getString("emp_exo_paraf_salud"));
			cotizante.setSalarioBasico(resultSet.getInt("emp_salario"));
			// La modalidad de salario del empleado: "X" es salario integral (campo 2-41), que va a
			// liq_sal_integral y con el que el IBC es el 70 % del salario.
			cotizante.setSalarioIntegral(resultSet.getString("emp_modalidad"));
			cotizante.setCodigoCentroTrabajo(resultSet.getInt("emp_centro_trabajo"));
			cotizante.setClaseRiesgo(resultSet.getInt("ct_clase_riesgo"));
			
			// Provider columns are read by the quoted aliases from the SELECT, because all four
			// joins use the same table and a bare pse_codigo would be ambiguous. With no matching
			// provider the LEFT JOIN leaves these values null.
			cotizante.setCodigoAdministradoraPension(resultSet.getString("ps_afp.pse_codigo"));
			cotizante.setNitAdministradoraPension(resultSet.getString("ps_afp.pse_nit"));
			cotizante.setDigitoVerificacionAdministradoraPension(resultSet.getString("ps_afp.pse_dig_ver"));
			
			cotizante.setCodigoAdministradoraSalud(resultSet.getString("ps_eps.pse_codigo"));
			cotizante.setNitAdministradoraSalud(resultSet.getString("ps_eps.pse_nit"));
			cotizante.setDigitoVerificacionAdministradoraSalud(resultSet.getString("ps_eps.pse_dig_ver"));
			
			// The risk provider is joined through the contributor's pre_registro ARP, so every
			// employee of the same contributor gets the same one.
			cotizante.setCodigoAdministradoraRiesgos(resultSet.getString("ps_arp.pse_codigo"));
			cotizante.setNitAdministradoraRiesgos(resultSet.getString("ps_arp.pse_nit"));
			cotizante.setDigitoVerificacionAdministradoraRiesgos(resultSet.getString("ps_arp.pse_dig_ver"));
			
			cotizante.setCodigoAdministradoraCajaCompensacion(resultSet.getString("ps_ccf.pse_codigo"));
			cotizante.setNitAdministradoraCajaCompensacion(resultSet.getString("ps_ccf.pse_nit"));
			cotizante.setDigitoVerificacionAdministradoraCajaCompensacion(resultSet.getString("ps_ccf.pse_dig_ver"));
			
			// getFloat returns 0 for SQL NULL, so a missing rate becomes 0.0. The risk rate comes
			// from the work centre's ct_porcentaje_riesgo, not from an employee column.
			cotizante.setTarifaPension(resultSet.getFloat("emp_tarifa_pen"));
			cotizante.setTarifaSalud(resultSet.getFloat("emp_tarifa_salud"));
			cotizante.setTarifaRiesgos(resultSet.getFloat("ct_porcentaje_riesgo"));
			
			// For CCF, SENA, ICBF, ESAP and Ministerio the same value is stored as both rate and
			// percentage; persistirListadoCotizantes uses each one as the fallback for its own
			// column.
			Float tarifaCajasCompensacion = resultSet.getFloat("emp_tarifa_ccf");
			cotizante.setTarifaCajasCompensacion(tarifaCajasCompensacion);
			cotizante.setPorcentajeCajasCompensacion(tarifaCajasCompensacion);
			
			Float tarifaSENA = resultSet.getFloat("emp_tarifa_sena");
			cotizante.setTarifaSENA(tarifaSENA);
			cotizante.setPorcentajeSENA(tarifaSENA);
			
			Float tarifaICBF = resultSet.getFloat("emp_tarifa_icbf");
			cotizante.setTarifaICBF(tarifaICBF);
			cotizante.setPorcentajeICBF(tarifaICBF);
			
			// Computed after the fields above are set, since the calculator receives both planilla
			// and this cotizante. A new calculator is built per employee from the shared
			// parametrosPlanilla, whose porcentajeMinEdu the constructor may have set.
			TarifasCalculator tarifasCalculator = new TarifasCalculator(this.parametrosPlanilla);
			Float tarifaMinisterio = tarifasCalculator.computarTarifaMinisterio(planilla, cotizante);
			cotizante.setTarifaMinisterio(tarifaMinisterio);
			cotizante.setPorcentajeMinisterio(tarifaMinisterio);
			
			Float tarifaESAP = resultSet.getFloat("emp_tarifa_esap");
			cotizante.setTarifaESAP(tarifaESAP);
			cotizante.setPorcentajeESAP(tarifaESAP);
			
			// Runs last so the Previsor sees every field loaded above, rates included.
			// persistirListadoCotizantes later reads the cotizante's lines and novelty values,
			// which no other method in this class fills.
			this.calcularSeguridadSocial(cotizante);
			
			listaCotizantes.add(cotizante);
		}
		// Closed only on normal completion; on an exception the statement close in finally covers
		// it.
		resultSet.close();
		} finally {
		preparedStatement.close();
		}
		
		// Set only after the whole result set is read; on an exception planilla keeps whatever
		// list it had before.
		this.planilla.setListaCotizantes(listaCotizantes);
	}
	
	/**
	 * Builds a new Previsor per employee on the same connection and parameters, so any query it
	 * runs goes through the caller's connection.
	 */
	private void calcularSeguridadSocial(Cotizante cotizante) {
		Previsor previsor = new Previsor(connection, parametrosPlanilla);
		previsor.calcular(cotizante);
	}
	
	/**
	 * Empty hook between reading the employees and writing their rows; an override can change
	 * planilla's list or its lines before they are inserted.
	 */
	protected void postProcesarCotizantes() {};
	
	/**
	 * Inserts into liquidacion_detallada_tmp one row per line of each contributor through a single
	 * batched statement. Contributor-level positions are bound once per contributor and line-level
	 * positions once per line; between the two groups all 115 positions are set, so moving a
	 * column means checking both groups.
	 */
	protected void persistirListadoCotizantes() throws SQLException {
		final String INSERT_LIQUIDACION_DETALLADA = "INSERT INTO liquidacion_detallada_tmp("
				+ " liq_num_planilla, "
				+ "\t\tliq_tipo_ide_aport, "
				+ "\tliq_num_ide_aport, "
				+ "\t\tliq_sucursal, "
				+ "\t\t\tliq_tipoide,"
				+ " liq_numide, "
				+ "\t\t\tliq_dv_num_ide, "
				+ "\t\tliq_tipo_cot, "
				+ "\t\t\tliq_prim_apell,"
				+ "\t\t\tliq_seg_apell,"
				+ " liq_prim_nomb, "
				+ "\t\tliq_seg_nomb, "
				+ "\t\t\tliq_nov_ing, "
				+ "\t\t\tliq_nov_ret,"
				+ "\t\t\tliq_nov_tde,"
				+ " liq_nov_tae, "
				+ "\t\t\tliq_nov_tdp,"
				+ " \t\tliq_nov_tap, "
				+ "\t\t\tliq_nov_vsp,"
				+ "\t\t\tliq_nov_vte,"
				+ " liq_nov_vst, "
				+ "\t\t\tliq_nov_sln, "
				+ "\t\t\tliq_nov_ige, "
				+ "\t\t\tliq_nov_lma,"
				+ "\t\t\tliq_nov_vac,"
				+ " liq_nov_avp, "
				+ "\t\t\tliq_nov_vct,"
				+ " \t\tliq_nov_irp, "
				+ "\t\t\tliq_dias_cot_pen,"
				+ "\t\tliq_dias_cot_sal, "
				+ " liq_dias_cot_arp, "
				+ "\t\tliq_sal_bas, "
				+ "\t\t\tliq_ibc_pen,"
				+ "\t\t\tliq_ibc_sal, "
				+ "\t\t\tliq_ibc_arp,"
				+ " liq_ibc_cajcomp, "
				+ "\t\tliq_ibc_ref_gnral,"
				+ "\t\tliq_cot_obl_pen, "
				+ " \t\tliq_cot_vol_afil_pen, "
				+ "\tliq_cot_vol_apor_pen,"
				+ "liq_total_cot_pen, "
				+ "liq_fon_sol_pen, "
				+ "\t\tliq_fon_pen_sub, "
				+ "\t\tliq_vlr_noret_apor_vol,"
				+ "liq_nro_dias_mora_pen, "
				+ "\tliq_vlr_int_mora_pen, "
				+ "liq_tarifa_sal,"
				+ "\t\t\tliq_cot_obl_sal, "
				+ "\t\tliq_valor_upc_adic, "
				+ "liq_num_aut_eg, "
				+ "\tliq_valor_aut_eg,"
				+ "\t\tliq_num_aut_mat, "
				+ "\t\tliq_valor_aut_mat, "
				+ "\t\tliq_nro_dias_mora_sal, "
				+ "\tliq_vlr_int_mora_sal,"
				+ "liq_ct_tarifa, "
				+ "\t\tliq_ct_codct, "
				+ "\t\t\tliq_cot_obl_ries, "
				+ "\t\tliq_nro_dias_mora_ries,"
				+ "\tliq_vlr_int_mora_ries, "
				+ "liq_vlr_neto_nov, "
				+ "\t\tliq_cod_adm_afp,"
				+ "\t\tliq_nit_adm_afp,"
				+ "\t\tliq_dv_adm_afp, "
				+ "\t\t\tliq_cod_adm_eps, "
				+ "liq_nit_adm_eps, "
				+ "\t\tliq_dv_adm_eps,"
				+ "\t\t\tliq_cod_adm_arp, "
				+ "\t\tliq_nit_adm_arp, "
				+ "\t\tliq_dv_adm_arp, "
				+ "liq_cod_adm_cajcomp,"
				+ "\tliq_nit_adm_cajcomp, "
				+ "\tliq_dv_adm_cajcomp, "
				+ "\tliq_cod_tra_afp, "
				+ "\t\tliq_cod_tra_eps,"
				+ "liq_cod_tra_cajcomp, "
				+ "\tliq_tarifa_sena, "
				+ "\t\tliq_porc_tarifa_sena, "
				+ "\tliq_aporte_sena,"
				+ "\t\tliq_tarifa_esap, "
				+ "liq_aporte_esap, "
				+ "\t\tliq_porc_tarifa_esap, "
				+ "\tliq_tarifa_min,"
				+ "\t\t\tliq_aporte_min, "
				+ "\t\tliq_porc_tarifa_min, "
				+ "liq_tarifa_ccf, "
				+ "\t\tliq_porc_tarifa_ccf,"
				+ "\tliq_aporte_ccf, "
				+ "\t\tliq_tarifa_icbf, "
				+ "\t\tliq_aporte_icbf, "
				+ "liq_porc_tarifa_icbf,"
				+ "\tliq_estado, "
				+ "\t\t\tliq_trabajo, "
				+ "\t\t\tliq_usuario, "
				+ "\t\t\tliq_fecha_trab, "
				+ "liq_hora_tra,"
				+ "\t\t\tliq_subtipo_cot, "
				+ "\t\tliq_ext_no_obli, "
				+ "\t\tliq_col_exterior, "
				+ "\t\tliq_coddepa,"
				+ "liq_codmuni, "
				+ "\t\t\tliq_dias_cot_ccf, "
				+ "\t\tliq_sal_integral, "
				+ "\t\tliq_tarifa_pen,"
				+ "\t\t\tliq_ano_pension, "
				+ "liq_mes_pension, "
				+ "\t\tliq_tipo_planilla, "
				+ "\t\tliq_ibc_sena,"
				+ "\t\t\tliq_secuencia, "
				+ "\t\t\tliq_serial, "
				+ "liq_tipoide_cot_upc, "
				+ "\tliq_numide_cot_upc,"
				+ "\t\tliq_exo_paraf_salud, "
				+ "\tliq_clase_riesgo,"
				+ "\t\tcabeza_planilla_tmp_id"
				+ ") "
				+ "VALUES ("
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?, ?, "
				+ "?, ?, ?) "
				;
		// Closed in finally so it is released even if a bind or the batch fails.
		PreparedStatement preparedStatement = this.connection.prepareStatement(INSERT_LIQUIDACION_DETALLADA);
		try {
		for (Cotizante cotizante : this.planilla.getListaCotizantes()) {
			// JDBC keeps bound values until they are replaced or cleared, so the values bound here
			// stay in force for each addBatch of this contributor's lines.
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 1, this.planilla.getNumeroPlanilla(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 2, this.planilla.getTipoIdentificacionAportante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 3, this.planilla.getNroIdentificacionAportante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 4, this.planilla.getCodigoSucursal(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 5, cotizante.getTipoIdentificacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 6, cotizante.getNroIdentificacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 7, cotizante.getDigitoVerificacion(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 8, cotizante.getTipoCotizante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 9, cotizante.getPrimerApellido(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 10, cotizante.getSegundoApellido(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 11, cotizante.getPrimerNombre(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 12, cotizante.getSegundoNombre(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 15, cotizante.getNovedadTDE(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 16, cotizante.getNovedadTAE(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 17, cotizante.getNovedadTDP(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 18, cotizante.getNovedadTAP(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 19, cotizante.getNovedadVSP(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 20, cotizante.getNovedadVTE(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 25, cotizante.getNovedadVAC(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 26, cotizante.getNovedadAVP(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 27, cotizante.getNovedadVCT(), Types.CHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 28, cotizante.getNovedadIRP(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 32, cotizante.getSalarioBasico(), Types.INTEGER);
			// The form-wide days of arrears fill the pension, health and risk arrears positions
			// alike (45, 54, 59), while each arrears amount comes from the contributor.
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 45, this.planilla.getDiasDeMora(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 46, cotizante.getValorMoraPension(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 54, this.planilla.getDiasDeMora(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 55, cotizante.getValorMoraSalud(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 57, cotizante.getCodigoCentroTrabajo(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 59, this.planilla.getDiasDeMora(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 60, cotizante.getValorMoraRiesgos(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 61, cotizante.getValorNetoNovedad(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 62, cotizante.getCodigoAdministradoraPension(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 63, cotizante.getNitAdministradoraPension(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 64, cotizante.getDigitoVerificacionAdministradoraPension(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 65, cotizante.getCodigoAdministradoraSalud(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 66, cotizante.getNitAdministradoraSalud(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 67, cotizante.getDigitoVerificacionAdministradoraSalud(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 68, cotizante.getCodigoAdministradoraRiesgos(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 69, cotizante.getNitAdministradoraRiesgos(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 70, cotizante.getDigitoVerificacionAdministradoraRiesgos(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 71, cotizante.getCodigoAdministradoraCajaCompensacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 72, cotizante.getNitAdministradoraCajaCompensacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 73, cotizante.getDigitoVerificacionAdministradoraCajaCompensacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 74, cotizante.getCodigoAdministradoraPensionTraslado(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 75, cotizante.getCodigoAdministradoraSaludTraslado(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 76, cotizante.getCodigoAdministradoraCajaCompensacionTraslado(), Types.VARCHAR);
			// Each detail row takes the header's state, which preProcesarEncabezado sets to
			// SIN_PAGAR unless a hook changed it, plus the header's action user, date and time.
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 92, this.planilla.getEstado(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 93, cotizante.getAccionRealizada(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 94, this.planilla.getUsuarioAccion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 95, this.planilla.getFechaAccionRealizada(), Types.DATE);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 96, this.planilla.getHoraAccionRealizada(), Types.TIME);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 97, cotizante.getSubtipoCotizante(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 98, cotizante.getExtrangeroNoObligadoAportar(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 99, cotizante.getColombianoResidenteExterior(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 100, cotizante.getCodigoDepartamento(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 101, cotizante.getCodigoMunicipio(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 103, cotizante.getSalarioIntegral(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 105, this.planilla.getAnoPension(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 106, this.planilla.getMesPension(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 107, this.planilla.getTipoPlanilla(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 109, cotizante.getSecuencia(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 110, cotizante.getSerial(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 111, cotizante.getTipoIdentificacionCotizanteUPC(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 112, cotizante.getNumIdentificacionCotizanteUPC(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 113, cotizante.getExoneradoPagoSaludParafiscales(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 114, cotizante.getClaseRiesgo(), Types.INTEGER);
			// Binds the id stored by persistirEncabezado, linking each detail row to its header.
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 115, this.planilla.getPk(), Types.INTEGER);
			// One detail row per line of the contributor
			for (Linea linea : cotizante.getListaLineas()) {
				// Replaces the previous line's values before each addBatch, so each queued row
				// combines this line's values with its contributor's.
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 13, linea.getNovedadING(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 14, linea.getNovedadRET(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 21, linea.getNovedadVST(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 22, linea.getNovedadSLN(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 23, linea.getNovedadIGE(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 24, linea.getNovedadLMA(), Types.CHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 29, linea.getDiasPension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 30, linea.getDiasSalud(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 31, linea.getDiasRiesgos(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 33, linea.getIbcPension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 34, linea.getIbcSalud(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 35, linea.getIbcRiesgos(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 36, linea.getIbcCajasCompensacion(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 37, linea.getIbcReferenciaGeneral(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 38, linea.getCotizacionPension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 39, linea.getCotizacionVoluntariaAfiliadoPension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 40, linea.getCotizacionVoluntariaAportantePension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 41, linea.getCotizacionTotalPension(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 42, linea.getFondoSolidaridadPensional(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 43, linea.getFondoPensionSubsistencia(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 44, linea.getValorNoRetenidoAporteVoluntario(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 48, linea.getCotizacionSalud(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 49, linea.getValorUPCAdicional(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 50, linea.getNumeroAutorizacionIncapacidadGeneral(), Types.VARCHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 51, linea.getValorIncapacidadGeneral(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 52, linea.getNumeroAutorizacionLicenciaMaternidad(), Types.VARCHAR);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 53, linea.getValorLicenciaMaternidad(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 58, linea.getCotizacionRiesgos(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 79, linea.getCotizacionSENA(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 81, linea.getCotizacionESAP(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 84, linea.getCotizacionMinisterio(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 88, linea.getCotizacionCajasCompensacion(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 90, linea.getCotizacionICBF(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 102, linea.getDiasCajasCompensacion(), Types.INTEGER);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 108, linea.getIbcSENA(), Types.INTEGER);
				// Las tarifas son de la línea: la de una suspensión tiene las suyas y las demás toman
				// las del cotizante (56, liq_ct_tarifa, es la de riesgos del centro de trabajo). Caja,
				// SENA, ICBF, ESAP y Ministerio guardan la misma tarifa como tarifa y como porcentaje.
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 104, PlanillaUtils.obtenerTarifa(linea.getTarifaPension(), cotizante.getTarifaPension()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 47, PlanillaUtils.obtenerTarifa(linea.getTarifaSalud(), cotizante.getTarifaSalud()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 56, PlanillaUtils.obtenerTarifa(linea.getTarifaRiesgos(), cotizante.getTarifaRiesgos()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 77, PlanillaUtils.obtenerTarifa(linea.getTarifaSENA(), cotizante.getTarifaSENA()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 78, PlanillaUtils.obtenerTarifa(linea.getTarifaSENA(), cotizante.getPorcentajeSENA()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 80, PlanillaUtils.obtenerTarifa(linea.getTarifaESAP(), cotizante.getTarifaESAP()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 82, PlanillaUtils.obtenerTarifa(linea.getTarifaESAP(), cotizante.getPorcentajeESAP()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 83, PlanillaUtils.obtenerTarifa(linea.getTarifaMinisterio(), cotizante.getTarifaMinisterio()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 85, PlanillaUtils.obtenerTarifa(linea.getTarifaMinisterio(), cotizante.getPorcentajeMinisterio()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 86, PlanillaUtils.obtenerTarifa(linea.getTarifaCajasCompensacion(), cotizante.getTarifaCajasCompensacion()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 87, PlanillaUtils.obtenerTarifa(linea.getTarifaCajasCompensacion(), cotizante.getPorcentajeCajasCompensacion()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 89, PlanillaUtils.obtenerTarifa(linea.getTarifaICBF(), cotizante.getTarifaICBF()), Types.DECIMAL);
				DatabaseUtils.setValueToPreparedStatement(preparedStatement, 91, PlanillaUtils.obtenerTarifa(linea.getTarifaICBF(), cotizante.getPorcentajeICBF()), Types.DECIMAL);
				// Queues a copy of the current bindings; a contributor with no lines queues
				// nothing and gets no detail row.
				preparedStatement.addBatch();
			}
		}
		// Sends all queued rows in one call; with no contributors, or none with lines, the batch
		// is empty.
		preparedStatement.executeBatch();
		} finally {
		preparedStatement.close();
		}
	}
	

}
